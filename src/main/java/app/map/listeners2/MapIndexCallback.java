/*
 * Map-ready callback that applies one number to the map: kind 0 treats it as a map type, and any
 * other kind treats it as a zoom level moved to without animation.
 */
package app.map.listeners2;

import com.google.android.gms.maps.CameraUpdateFactory;
import streetview.MapHost;
import streetview.MapReadyCallback;

public final class MapIndexCallback implements MapReadyCallback {
    /**
     * The value must be an Integer for kind 0 and a Float otherwise, or the cast in onMapReady
     * fails.
     */
    public final int kind;
    public final Object value;

    public MapIndexCallback(Number number, int kind) {
        this.kind = kind;
        this.value = number;
    }

    @Override
    public final void onMapReady(MapHost map) {
        switch (this.kind) {
            case 0:
                {
                    Integer mapType = (Integer) this.value;
                    map.setMapType(mapType);
                    return;
                }
            default:
                {
                    Float zoom = (Float) this.value;
                    map.moveCamera(CameraUpdateFactory.zoomTo(zoom));
                    return;
                }
        }
    }
}
