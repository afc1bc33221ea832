package appconfig

import android.Manifest

/** The runtime permissions the map screens ask for. */
object AppPermissions {
    /** The device's position on the map. */
    @JvmField
    val LOCATION = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /** Recording a route, which follows the device's position. */
    @JvmField
    val TRACKING = LOCATION
}
