// Stand-in for the Google Maps SDK's Cap (Play services maps is not served here): how a polyline's
// end is drawn.
package com.google.android.gms.maps.model;

public class Cap {
    public final int type;

    protected Cap(int type) {
        this.type = type;
    }
}
