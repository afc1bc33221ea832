// Stands in for Play services location: com.google.android.gms.location.LocationCallback.
package com.google.android.gms.location;

/** Receives the fixes of a location request. */
public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
