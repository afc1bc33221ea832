/*
 * LiveData observer with three jobs chosen by kind. Kind 0 recomputes the navigation path to a new
 * target point. Kind 1 closes the route details screen when its route id becomes null. Any other
 * kind makes the state view model update navigation.
 */
package app.map.listeners2;

import androidx.lifecycle.Observer;

import app.map.ui.MainStateViewModel;
import app.route2.RoutePoint;
import com.obrevia.MainActivity;
import com.obrevia.action.details.RouteDetailsActivity;

public final class RouteEventObserver implements Observer {
    public final int kind;
    public final Object value;

    public RouteEventObserver(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                {
                    MainActivity activity = (MainActivity) this.value;
                    RoutePoint point = (RoutePoint) value;
                    // The path starts from whatever location the state view model holds at this
                    // moment and ends at the emitted point.
                    activity.getPathViewModel().updateNavigationPath(activity.getStateViewModel().location.getValue(), point, activity.mapFragment);
                    return;
                }
            case 1:
                {
                    RouteDetailsActivity activity = (RouteDetailsActivity) this.value;
                    Long id = (Long) value;
                    if (id == null) {
                        activity.finish();
                    }
                    return;
                }
            default:
                {
                    // Here value is a MainStateViewModel, and the emitted value is ignored; any
                    // change just triggers updateNavigation.
                    MainStateViewModel stateViewModel = (MainStateViewModel) this.value;
                    stateViewModel.updateNavigation();
                    return;
                }
        }
    }
}
