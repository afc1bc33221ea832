/*
 * Waits for the main map, then opens MeasureActivity, passing the map's current camera position
 * under the "position" extra.
 */
package app.map.listeners2;

import android.content.Intent;

import com.obrevia.MainActivity;
import com.obrevia.MeasureActivity;
import streetview.MapHost;
import streetview.MapReadyCallback;

public final class OpenMeasureCallback implements MapReadyCallback {
    public final MainActivity activity;

    @Override
    public final void onMapReady(MapHost map) {
        activity.startActivity(new Intent(activity, MeasureActivity.class).putExtra("position", map.getCameraPosition()));
    }

    public OpenMeasureCallback(MainActivity activity) {
        this.activity = activity;
    }
}
