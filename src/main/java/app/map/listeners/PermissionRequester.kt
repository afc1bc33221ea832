package app.map.listeners

import androidx.core.app.ActivityCompat
import com.solvivex.toolkitx.maps.activity.StandardActivityWithLocation

/** The answer to a location screen's explanation of the permission: ask for it, or not. */
class PermissionRequester(val activity: StandardActivityWithLocation) {
    /**
     * Request code 1 keeps these results apart from the picker's code 0.
     */
    fun proceed() = ActivityCompat.requestPermissions(activity, LocationPermissions.REQUIRED, 1)

    fun cancel() = activity.showLocationDeniedSnackbar()
}
