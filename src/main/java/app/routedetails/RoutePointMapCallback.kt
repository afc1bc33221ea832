/*
 * Once the map is ready, animates the camera to the route point's coordinates.
 */
package app.routedetails

import app.route2.RoutePoint
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.obrevia.action.details.RouteDetailsActivity
import streetview.MapHost
import streetview.OnMapHostReady

/** Brings the selected point of a route into view. */
class RoutePointMapCallback(val activity: RouteDetailsActivity, val point: RoutePoint) : OnMapHostReady {
    override fun onMapReady(map: MapHost) {
        // newLatLng moves only the camera target, so the current zoom, tilt and bearing are kept.
        map.animateCamera(CameraUpdateFactory.newLatLng(LatLng(point.latitude, point.longitude)))
    }
}
