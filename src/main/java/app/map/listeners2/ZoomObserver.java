/*
 * Forwards each new zoom level to the measure map, where MeasureZoomCallback applies it once the
 * map fragment's map is ready.
 */
package app.map.listeners2;

import androidx.lifecycle.Observer;

import com.obrevia.MeasureActivity;

public final class ZoomObserver implements Observer {
    public final MeasureActivity activity;

    @Override
    public final void onChanged(Object value) {
        Float zoom = (Float) value;
        activity.mapFragment.getMapAsync(new MeasureZoomCallback(zoom));
    }

    public ZoomObserver(MeasureActivity activity) {
        this.activity = activity;
    }
}
