/*
 * Map-ready callback, used through one shared instance, that turns on the my-location layer of the
 * map it receives.
 */
package app.map.listeners2;

import runtime.Checks;
import streetview.MapHost;
import streetview.MapReadyCallback;

public final class MeasureCameraCallback implements MapReadyCallback {
    public static final MeasureCameraCallback INSTANCE = new MeasureCameraCallback();

    @Override
    public final void onMapReady(MapHost mapHost) {
        Checks.checkNotNullParameter(mapHost, "map");
        mapHost.setMyLocationEnabled(true);
    }
}
