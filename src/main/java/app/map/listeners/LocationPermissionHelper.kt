package app.map.listeners

import androidx.core.app.ActivityCompat
import com.solvivex.toolkitx.maps.activity.LocationActivity
import utils.AppUtils

/** The answer to the picker's explanation of the location permission: ask for it, or not. */
class LocationPermissionHelper(val activity: LocationActivity) {
    /**
     * Request code 0 keeps the picker's result apart from PermissionRequester's code 1.
     */
    fun proceed() = ActivityCompat.requestPermissions(activity, AppUtils.locationPermissions, 0)

    fun cancel() = activity.showPermissionDeniedSnackbar()
}
