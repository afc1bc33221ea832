// Stands in for the Maps SDK utility library's com.google.maps.android.SphericalUtil.
package com.google.maps.android;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import geo.GeoUtils;

/** Path lengths on the earth's sphere. */
public final class SphericalUtil {
    private SphericalUtil() {
    }

    /** Metres along a path. */
    public static double computeLength(List<LatLng> path) {
        double length = 0.0;
        for (int i = 1; i < path.size(); i++) {
            length += GeoUtils.distance(path.get(i - 1), path.get(i));
        }
        return length;
    }
}
