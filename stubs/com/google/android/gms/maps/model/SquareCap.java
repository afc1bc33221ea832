// Stand-in for the Google Maps SDK's SquareCap (Play services maps is not served here).
package com.google.android.gms.maps.model;

public class SquareCap extends Cap {
    public SquareCap() {
        super(1);
    }
}
