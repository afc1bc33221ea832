/*
 * Feeds fused-provider fixes into a LiveData while it has active observers. onActive checks the
 * fine-location permission, sends the last known fix, and requests updates every second, at most
 * every half second, on the main looper. onInactive removes them again. Every fix passes through
 * PermissionGrantedLocationForwarder on its way in.
 */
package app.location2

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

/**
 * The device's fixes while observed: the last known one first, then each new one, all marked as
 * obtained with the permission granted. Without the permission it stays silent.
 */
class LocationLiveData(private val context: Context) : MutableLiveData<Location>() {
    private val client = LocationServices.getFusedLocationProviderClient(context)

    private val callback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            // A result without a last location is skipped.
            result.lastLocation?.let { PermissionGrantedLocationForwarder(this@LocationLiveData).onLocation(it) }
        }
    }

    override fun onActive() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Without the permission nothing is requested, and observers keep any earlier value.
            return
        }
        client.lastLocation
            .addOnSuccessListener(PermissionGrantedLocationForwarder(this))
            .addOnFailureListener(LastLocationReader.DEFAULT_READER)
        client.requestLocationUpdates(LocationRequest().setInterval(1000).setFastestInterval(500), callback, Looper.getMainLooper())
    }

    override fun onInactive() {
        // Updates are removed by this same callback instance, so it has to be a field and not made
        // anew.
        client.removeLocationUpdates(callback)
    }
}
