/*
 * LiveData observer with two jobs chosen by kind. Kind 0 applies a new zoom level to the main map
 * through MapValueCallback, whose kind 0 zooms. Any other kind copies an edited address into the
 * loaded route and saves it.
 */
package app.map.listeners2;

import androidx.lifecycle.Observer;

import app.logging.Logger;
import app.route2.Route;
import com.solvivex.toolkitx.core.activity.StandardActivity;
import com.obrevia.MainActivity;
import com.obrevia.action.details.RouteDetailsActivity;

import java.util.Objects;

public final class RouteAddressObserver implements Observer {
    public final int kind;
    public final Object activity;

    public RouteAddressObserver(StandardActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                {
                    MainActivity mainActivity = (MainActivity) this.activity;
                    Float zoom = (Float) value;
                    Logger.log.verbose("zoom changed into " + zoom);
                    mainActivity.mapFragment.getMapAsync(new MapValueCallback(zoom, 0));
                    return;
                }
            default:
                {
                    RouteDetailsActivity detailsActivity = (RouteDetailsActivity) this.activity;
                    String text = (String) value;
                    // String.valueOf keeps this log line working when no route is loaded, printing
                    // null.
                    Logger.log.info("update address for route " + String.valueOf(detailsActivity.getViewModel().route.getValue()));
                    Route route = detailsActivity.getViewModel().route.getValue();
                    // A save happens only when a route is loaded and the address really changed,
                    // so re-emitting the same text or having no route writes nothing.
                    if (route != null && !Objects.equals(route.address, text)) {
                        route.address = text;
                        detailsActivity.getViewModel().save();
                    }
                    return;
                }
        }
    }
}
