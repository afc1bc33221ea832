package app.routedetails

import callbacks.Callback
import com.google.android.gms.maps.model.LatLng
import com.obrevia.action.details.RouteDetailsActivity

/** Moves the shown point to the place the user confirmed, and saves it. */
class PointPositionUpdater(val activity: RouteDetailsActivity, val latLng: LatLng) : Callback {
    override fun invoke() {
        // Nothing is moved or saved while no route is loaded.
        val route = activity.getViewModel().route.value ?: return
        // The loaded route object is changed in place before it is saved.
        route.latitude = latLng.latitude
        route.longitude = latLng.longitude
        activity.getViewModel().save(route)
    }
}
