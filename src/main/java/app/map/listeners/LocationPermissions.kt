package app.map.listeners

import utils.AppUtils

/** The location permissions the app asks for. */
object LocationPermissions {
    @JvmField
    val REQUIRED = AppUtils.locationPermissions

    /**
     * Returns the REQUIRED array itself, so changing an element changes both.
     */
    val permissions: Array<String> get() = REQUIRED
}
