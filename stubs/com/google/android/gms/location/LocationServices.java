// Stands in for Play services location: com.google.android.gms.location.LocationServices.
package com.google.android.gms.location;

import android.content.Context;

/** Entry point of the fused location API. */
public class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
