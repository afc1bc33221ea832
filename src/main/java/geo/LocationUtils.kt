package geo

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import validation.LocationValidator

/** Conversions of device locations. */
object LocationUtils {
    /** A location is known when it holds a real place. */
    @JvmStatic
    fun isKnown(location: Location?) = location != null && LocationValidator.isValid(location)

    /** The place of a known location, else null. */
    @JvmStatic
    fun toLatLng(location: Location?) = if (isKnown(location)) LatLng(location!!.latitude, location.longitude) else null
}
