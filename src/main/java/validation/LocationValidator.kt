package validation

import android.location.Location

/** Tells a real place from an empty or broken location. */
object LocationValidator {
    /** Latitude and longitude are numbers in range, and not the 0/0 of an empty location. */
    @JvmStatic
    fun isValid(location: Location): Boolean {
        val lat = location.latitude
        val lng = location.longitude
        // Bounds are inclusive, and only exact 0/0 is rejected: (0.0, 12.5) passes, (0.0, 0.0)
        // fails.
        return !lat.isNaN() && !lng.isNaN() && lat in -90.0..90.0 && lng in -180.0..180.0 && !(lat == 0.0 && lng == 0.0)
    }
}
