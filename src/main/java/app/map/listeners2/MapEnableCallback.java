/*
 * Shared stateless map-ready callback that turns on the map's my-location layer once the map is
 * available.
 */
package app.map.listeners2;

import streetview.MapHost;
import streetview.MapReadyCallback;

public final class MapEnableCallback implements MapReadyCallback {
    public static final MapEnableCallback instance = new MapEnableCallback();

    @Override
    public final void onMapReady(MapHost map) {
        map.setMyLocationEnabled(true);
    }
}
