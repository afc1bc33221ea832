package c2;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import geo.GeoUtils;

/** The maps utility library's SphericalUtil under its shrunk name. */
public final class j_2 {
    private j_2() {
    }

    /** computeDistanceBetween: metres between two places. */
    public static double e(LatLng from, LatLng to) {
        return GeoUtils.distance(from, to);
    }

    /** computeLength: metres along a path. */
    public static double g(List<LatLng> path) {
        double length = 0.0;
        for (int i = 1; i < path.size(); i++) {
            length += GeoUtils.distance(path.get(i - 1), path.get(i));
        }
        return length;
    }
}
