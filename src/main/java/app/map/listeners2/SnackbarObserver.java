/*
 * LiveData observer with three jobs chosen by kind. Kind 0 announces a newly created point with a
 * snackbar offering to edit it. Kind 1 redraws a route point on the details map. Any other kind
 * asks the state view model to refresh its state.
 */
package app.map.listeners2;

import androidx.lifecycle.Observer;

import com.MpFish.ObreVia.R;
import com.google.android.material.snackbar.Snackbar;
import app.binding.MainBindingBase;
import app.map.ui.MainStateViewModel;
import app.route2.RoutePoint;
import app.routedetails.RoutePointMapCallback;
import com.obrevia.MainActivity;
import com.obrevia.action.details.RouteDetailsActivity;

public final class SnackbarObserver implements Observer {
    public final int kind;
    public final Object value;

    public SnackbarObserver(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                {
                    MainActivity activity = (MainActivity) this.value;
                    Long id = (Long) value;
                    // A null id shows nothing.
                    if (id != null) {
                        MainBindingBase binding = activity.dataBinding;
                        Snackbar snackbar = Snackbar.make(binding.coordinatorLayout, activity.getString(R.string.new_point), Snackbar.LENGTH_LONG);
                        // The edit action carries the id, so its click handler knows which point
                        // to open.
                        snackbar.setAction(activity.getString(R.string.edit_point), new RouteDetailsClickListener(activity, id));
                        snackbar.show();
                    }
                    return;
                }
            case 1:
                {
                    RouteDetailsActivity activity = (RouteDetailsActivity) this.value;
                    RoutePoint point = (RoutePoint) value;
                    activity.mapFragment.getMapAsync(new RoutePointMapCallback(activity, point));
                    return;
                }
            default:
                {
                    // The emitted value is ignored here; any change triggers refreshState.
                    MainStateViewModel stateViewModel = (MainStateViewModel) this.value;
                    stateViewModel.refreshState();
                    return;
                }
        }
    }
}
