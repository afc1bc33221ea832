/*
 * Supplies the marker look for saved points: a marker at the route's coordinates, showing the icon
 * of its type or the default pin.
 */
package mapadapter

import android.app.Activity
import android.graphics.BitmapFactory
import app.map.ui.MainStateViewModel
import app.route2.Route
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import streetview.MapHost

/** The saved points: a marker each, with the icon of its type when it has one. */
class StopMarkerUpdateCallback(markers: MutableList<Marker>, routes: List<Route>, viewModel: MainStateViewModel, map: MapHost, activity: Activity) :
    MarkerUpdateCallback(markers, routes, viewModel, map, activity) {

    override fun options(route: Route): MarkerOptions {
        // A missing or non-positive resource id counts as no icon. For example, 0 gives the
        // default marker rather than a failed decode.
        val icon = route.getIconResourceId(activity)?.takeIf { it > 0 }
        // An id that is present is decoded into a bitmap from the activity's resources.
        return MarkerOptions().position(LatLng(route.latitude, route.longitude)).icon(
            if (icon == null) BitmapDescriptorFactory.defaultMarker()
            else BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(activity.resources, icon)))
    }
}
