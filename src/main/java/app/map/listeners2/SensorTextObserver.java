/*
 * LiveData observer with two jobs chosen by kind. Kind 0 sets a new map type on the main map
 * through MapIndexCallback, whose kind 0 handles map types. Any other kind copies edited text into
 * the route's text field and saves it.
 */
package app.map.listeners2;

import androidx.lifecycle.Observer;

import app.logging.Logger;
import app.route2.Route;
import com.solvivex.toolkitx.core.activity.StandardActivity;
import com.obrevia.MainActivity;
import com.obrevia.action.details.RouteDetailsActivity;

import java.util.Objects;

public final class SensorTextObserver implements Observer {
    public final int kind;
    public final Object activity;

    public SensorTextObserver(StandardActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                {
                    MainActivity mainActivity = (MainActivity) this.activity;
                    Integer mapType = (Integer) value;
                    // The Integer is stored as MapIndexCallback's Number value and cast back to
                    // Integer there.
                    mainActivity.mapFragment.getMapAsync(new MapIndexCallback(mapType, 0));
                    return;
                }
            default:
                {
                    RouteDetailsActivity detailsActivity = (RouteDetailsActivity) this.activity;
                    String text = (String) value;
                    Logger.log.info("update sensorText " + text + " for route " + String.valueOf(detailsActivity.getViewModel().route.getValue()));
                    Route current = detailsActivity.getViewModel().route.getValue();
                    // Text is written and saved only when it differs from the route's current
                    // text, so an unchanged value triggers no save.
                    if (!Objects.equals(current.text, text)) {
                        Route route = detailsActivity.getViewModel().route.getValue();
                        route.text = text;
                        detailsActivity.getViewModel().save();
                    }
                    return;
                }
        }
    }
}
