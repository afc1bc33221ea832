package app.routedetails

import app.route2.Route
import com.obrevia.action.details.RouteDetailsActivity
import streetview.MapHost
import streetview.OnMapHostReady

/** Shows the route's point again with its new icon. */
class RouteIconMapCallback(val activity: RouteDetailsActivity, val route: Route) : OnMapHostReady {
    override fun onMapReady(map: MapHost) {
        // The old marker is removed first so the route shows only one. There may be none yet.
        activity.marker?.remove()
        activity.addPointMarker(map, route)
    }
}
