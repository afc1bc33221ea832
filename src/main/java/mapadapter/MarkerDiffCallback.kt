package mapadapter

import androidx.recyclerview.widget.DiffUtil
import app.dialogs.MarkerInfo
import app.route2.Route
import com.google.android.gms.maps.model.Marker

/** Compares the markers on the map with the routes they should show, by the route id of their tags. */
class MarkerDiffCallback(val markers: List<Marker>, val routes: List<Route>) : DiffUtil.Callback() {
    override fun getOldListSize() = markers.size

    override fun getNewListSize() = routes.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        (markers[oldItemPosition].tag as MarkerInfo?)?.routeId == routes[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        markers[oldItemPosition].tag == routes[newItemPosition].markerInfo()
}
