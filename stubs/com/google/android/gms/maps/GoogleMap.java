// Stand-in for the Google Maps SDK's GoogleMap (Play services maps is not served here): its map
// type constants, its marker click listener and the calls made on a GoogleMap; the map object is
// the app's streetview.MapHost, which implements them.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import streetview.MapHost;

/**
 * Unlike the SDK's final GoogleMap, this stub is abstract.
 */
public abstract class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public abstract void moveCamera(CameraUpdate update);

    public abstract void animateCamera(CameraUpdate update);

    public abstract void clear();

    public abstract Marker addMarker(MarkerOptions options);

    public abstract void setOnInfoWindowClickListener(MapHost.OnPanoramaChangeListener listener);
}
