/*
 * Map-ready callback that applies one number to the map, with the kinds the other way round from
 * MapIndexCallback: kind 0 zooms to a Float level without animation, and any other kind sets an
 * Integer map type.
 */
package app.map.listeners2;

import com.google.android.gms.maps.CameraUpdateFactory;
import streetview.MapHost;
import streetview.MapReadyCallback;

public final class MapValueCallback implements MapReadyCallback {
    /**
     * Choose kind from the value's type; a Float paired with a non-zero kind fails the Integer
     * cast.
     */
    public final int kind;
    public final Object value;

    public MapValueCallback(Number number, int kind) {
        this.kind = kind;
        this.value = number;
    }

    @Override
    public final void onMapReady(MapHost map) {
        switch (this.kind) {
            case 0:
                {
                    Float zoom = (Float) this.value;
                    map.moveCamera(CameraUpdateFactory.zoomTo(zoom));
                    return;
                }
            default:
                {
                    Integer mapType = (Integer) this.value;
                    map.setMapType(mapType);
                    return;
                }
        }
    }
}
