/*
 * Map-ready callback that moves the camera, without animation, to a zoom level fixed at
 * construction. The Float must be non-null when the map is ready.
 */
package app.map.listeners2;

import com.google.android.gms.maps.CameraUpdateFactory;
import runtime.Checks;
import streetview.MapHost;
import streetview.MapReadyCallback;

public final class MeasureZoomCallback implements MapReadyCallback {
    public final Float zoom;

    public MeasureZoomCallback(Float zoom) {
        this.zoom = zoom;
    }

    @Override
    public final void onMapReady(MapHost mapHost) {
        Checks.checkNotNullParameter(mapHost, "map");
        Checks.checkNotNullExpressionValue(zoom, "it");
        mapHost.moveCamera(CameraUpdateFactory.zoomTo(zoom));
    }
}
