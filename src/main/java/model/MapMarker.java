package model;

import com.google.android.gms.maps.model.Marker;

import parcel.IMarkerDelegate;

/** The map's {@link Marker}, as the map hands it out. */
public final class MapMarker extends Marker {
    public MapMarker(IMarkerDelegate delegate) {
        super(delegate);
    }
}
