package mapmodel;

import com.google.android.gms.maps.model.Polyline;

import mapsinternal.PolylineBinder;

/** The map's {@link Polyline}, as the map hands it out. */
public final class MapPolyline extends Polyline {
    public MapPolyline(PolylineBinder delegate) {
        super(delegate);
    }
}
