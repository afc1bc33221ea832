// Stand-in for the Google Maps SDK's PolylineOptions (Play services maps is not served here): a
// line's points and how it looks (its end caps are kept, not drawn).
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public class PolylineOptions {
    public final List<LatLng> points = new ArrayList<>();
    public int color = 0xff000000;
    public float width = 10.0f;
    public boolean geodesic;
    public boolean clickable;
    /**
     * Null by default here, while the SDK starts with a butt cap.
     */
    public Cap startCap;
    public Cap endCap;

    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) {
            this.points.add(point);
        }
        return this;
    }
}
