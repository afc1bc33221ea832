/*
 * Subclasses supply only the marker's look through options. The four callbacks keep markers
 * aligned with routes slot by slot, adding or removing a map marker as each slot is inserted,
 * removed or rebuilt. Every new marker is tagged with its route's MarkerInfo, so later diffs and
 * taps can find its route.
 */
package mapadapter

import android.app.Activity
import androidx.recyclerview.widget.ListUpdateCallback
import app.map.ui.MainStateViewModel
import app.route2.Route
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import streetview.MapHost

/** Adds, removes and updates the markers of [markers] on the map as DiffUtil turns them into [routes]. */
abstract class MarkerUpdateCallback(
    val markers: MutableList<Marker>, val routes: List<Route>, val viewModel: MainStateViewModel,
    val map: MapHost, val activity: Activity
) : ListUpdateCallback {

    /** How the marker of a route looks. */
    abstract fun options(route: Route): MarkerOptions

    override fun onInserted(position: Int, count: Int) {
        // Example: with 5 routes, 3 markers, position 1 and count 2, newIndex gives 5-(3-1)=3, so
        // first is 1 and routes 1 and 2 fill slots 1 and 2.
        val first = newIndex(routes.size, markers.size, position) - count
        for (i in 0 until count) {
            val route = routes[first + i]
            val marker = map.addMarker(options(route))
            marker.tag = route.markerInfo()
            // Each insertion shifts the later markers along before the next route is placed.
            markers.add(position + i, marker)
        }
    }

    override fun onRemoved(position: Int, count: Int) {
        // The same index is removed count times because the list closes up after each removal;
        // remove() also takes the marker off the map.
        repeat(count) { markers.removeAt(position).remove() }
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        // Only the list order changes; the marker on the map stays where it is.
        markers.add(toPosition, markers.removeAt(fromPosition))
    }

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        for (i in position until position + count) {
            // Slot i maps to its route the same way as in onInserted, using the current marker
            // count.
            val route = routes[newIndex(routes.size, markers.size, i)]
            markers[i].remove()
            markers[i] = map.addMarker(options(route)).apply { tag = route.markerInfo() }
        }
    }
}
