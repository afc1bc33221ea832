package appconfig

import app.map.listeners.LocationPermissions

/** The runtime permissions the map screens ask for: the location permissions the picker asks for. */
object AppPermissions {
    /** The device's position on the map. */
    @JvmField
    val LOCATION: Array<String> = LocationPermissions.REQUIRED

    /** Recording a route, which follows the device's position. */
    @JvmField
    val TRACKING = LOCATION
}
