/*
 * Once the map is ready, hands the view model's current measure items to a route draw callback and
 * runs that callback at once on the same map.
 */
package app.map.listeners2;

import com.obrevia.MeasureActivity;

import streetview.MapHost;
import streetview.MapReadyCallback;

/**
 * Redraws the measure points the view model holds.
 */
public final class MeasureRedrawCallback implements MapReadyCallback {
    public final MeasureActivity activity;

    public MeasureRedrawCallback(MeasureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapReady(MapHost mapHost) {
        new MeasureRouteDrawCallback(activity, activity.viewModel.items.getValue()).onMapReady(mapHost);
    }
}
