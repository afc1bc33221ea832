/*
 * Keeps polylines aligned with routes as DiffUtil events arrive. Each inserted or changed slot
 * first gets an empty tagged line, so the slot counts match DiffUtil's counts at once. load then
 * reads the route's points on the IO dispatcher and swaps in the full line. The swap looks the
 * placeholder up again, so a line that was removed or replaced in the meantime is left alone.
 */
package mapadapter

import android.app.Activity
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ListUpdateCallback
import app.map.ui.MainStateViewModel
import app.route2.Point
import app.route2.Route
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polyline
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.android.gms.maps.model.PolylineOptions
import streetview.MapHost

/**
 * Adds, removes and updates the lines of [polylines] on the map as DiffUtil turns them into
 * [routes]. A route's line is added at once, empty, and replaced by the full line once its points
 * are read.
 */
class RouteUpdateCallback(
    val polylines: MutableList<Polyline>, val routes: List<Route>, val viewModel: MainStateViewModel,
    val map: MapHost, val activity: Activity
) : ListUpdateCallback {

    /**
     * Adds a clickable geodesic line, 10 wide, tagged with the route's MarkerInfo so that taps and
     * RouteDiffCallback can match it to its route; with no points it draws nothing.
     */
    private fun line(route: Route, points: List<Point>): Polyline {
        val options = PolylineOptions()
        options.geodesic = true
        options.clickable = true
        // opaque purple
        options.color = -0x66ff67
        options.width = 10.0f
        options.addAll(points.map { LatLng(it.latitude, it.longitude) })
        return map.addPolyline(options).apply { tag = route.markerInfo() }
    }

    private fun load(route: Route, placeholder: Polyline) {
        // The job runs on the view model's scope, so it is cancelled when the view model is
        // cleared.
        viewModel.viewModelScope.launch {
            // route.id must not be null, or !! throws.
            val points = withContext(Dispatchers.IO) { viewModel.repository.routePointDao.getRoutePoints(route.id!!) }
            // Earlier inserts or removals may have shifted the placeholder's slot. -1 means it was
            // removed or replaced, and the loaded points are dropped.
            val index = polylines.indexOf(placeholder)
            if (index >= 0) {
                placeholder.remove()
                polylines[index] = line(route, points)
            }
        }
    }

    override fun onInserted(position: Int, count: Int) {
        val first = newIndex(routes.size, polylines.size, position) - count
        for (i in 0 until count) {
            val route = routes[first + i]
            // The placeholder takes the slot at once; the real line replaces it after load.
            val placeholder = line(route, emptyList())
            polylines.add(position + i, placeholder)
            load(route, placeholder)
        }
    }

    override fun onRemoved(position: Int, count: Int) {
        repeat(count) { polylines.removeAt(position).remove() }
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        polylines.add(toPosition, polylines.removeAt(fromPosition))
    }

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        for (i in position until position + count) {
            // Slot i maps to its route as in onInserted. The old line leaves the map before a new
            // placeholder and load take over the slot.
            val route = routes[newIndex(routes.size, polylines.size, i)]
            polylines[i].remove()
            polylines[i] = line(route, emptyList())
            load(route, polylines[i])
        }
    }
}
