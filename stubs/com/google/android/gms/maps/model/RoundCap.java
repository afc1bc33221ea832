// Stand-in for the Google Maps SDK's RoundCap (Play services maps is not served here).
package com.google.android.gms.maps.model;

public class RoundCap extends Cap {
    public RoundCap() {
        super(2);
    }
}
