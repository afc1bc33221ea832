/*
 * LiveData observer with two jobs chosen by kind. Kind 0 re-applies the current location whenever
 * the observed value changes. Any other kind copies an edited name into the route shown in the
 * details screen and saves it.
 */
package app.map.listeners2;

import androidx.lifecycle.Observer;

import app.logging.Logger;
import app.map.ui.MainStateViewModel;
import app.route2.LocationPoint;
import app.route2.Route;
import com.solvivex.toolkitx.core.activity.StandardActivity;
import com.obrevia.MainActivity;
import com.obrevia.action.details.RouteDetailsActivity;

import java.util.Objects;

public final class RouteNameObserver implements Observer {
    public final int kind;
    public final Object activity;

    public RouteNameObserver(StandardActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                {
                    MainActivity mainActivity = (MainActivity) this.activity;
                    // The emitted value is ignored; updateLocation is called again with the stored
                    // location, and nothing happens until a location is known.
                    if (mainActivity.getStateViewModel().location.getValue() != null) {
                        MainStateViewModel stateViewModel = mainActivity.getStateViewModel();
                        LocationPoint location = mainActivity.getStateViewModel().location.getValue();
                        stateViewModel.updateLocation(location);
                    }
                    return;
                }
            default:
                {
                    RouteDetailsActivity detailsActivity = (RouteDetailsActivity) this.activity;
                    String name = (String) value;
                    // String.valueOf lets the log line print null when no route is loaded.
                    Logger.log.info("update name " + name + " for route " + String.valueOf(detailsActivity.getViewModel().route.getValue()));
                    Route current = detailsActivity.getViewModel().route.getValue();
                    // Only a changed name is written and saved, so repeating the current name
                    // causes no save.
                    if (!Objects.equals(current.name, name)) {
                        Route route = detailsActivity.getViewModel().route.getValue();
                        route.name = name;
                        detailsActivity.getViewModel().save();
                    }
                    return;
                }
        }
    }
}
