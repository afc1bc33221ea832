/*
 * Supplies the marker look for saved points: a bitmap of the route's name, drawn by IconFactory,
 * placed at the route's coordinates with the name as title.
 */
package mapadapter

import android.app.Activity
import app.map.ui.MainStateViewModel
import app.route2.Route
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import icons.IconFactory
import streetview.MapHost

/** The names of the saved points in view, each in a bubble under its point. */
class PointMarkerUpdateCallback(markers: MutableList<Marker>, routes: List<Route>, viewModel: MainStateViewModel, map: MapHost, activity: Activity) :
    MarkerUpdateCallback(markers, routes, viewModel, map, activity) {

    /**
     * One factory per callback, built from the activity, draws every icon of this pass.
     */
    private val icons = IconFactory(activity)

    /**
     * anchorV 0 puts the icon's top edge on the point, so the bubble hangs below it.
     */
    override fun options(route: Route) = MarkerOptions().position(LatLng(route.latitude, route.longitude)).title(route.name)
        .icon(BitmapDescriptorFactory.fromBitmap(icons.makeIcon(route.name))).apply { anchorV = 0f }
}
