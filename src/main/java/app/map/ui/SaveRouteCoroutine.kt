/*
 * Stores a list of measured points as a new route in the database, off the main thread. launch
 * starts run in the view model's scope, and run moves to the IO dispatcher. Points then inserts
 * the route, then inserts each point with its segment length and running total, and last updates
 * the route with that total.
 */
package app.map.ui

import app.route2.MeasurePoint
import app.route2.Route
import app.route2.RoutePoint
import com.google.android.gms.maps.model.LatLng
import androidx.lifecycle.viewModelScope
import geo.GeoUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SaveRouteCoroutine(private val points: List<MeasurePoint>, private val model: MapSettingsViewModel) {

	suspend fun run() {
		withContext(Dispatchers.IO) {
			Points(points, model).save()
		}
	}

	/** Saves the points in the view model's scope. */
	fun launch() = model.viewModelScope.launch { run() }

	class Points(private val points: List<MeasurePoint>, private val model: MapSettingsViewModel) {

		fun save() {
				var route = Route(id = null, time = System.currentTimeMillis(), type = "ROUTE", name = "Route #", pointCount = points.size.toLong())
				// The id is needed first, because each RoutePoint refers to it.
				route.id = model.repository.routeDao.insertRoute(route)
				var prevPoint: MeasurePoint? = null
				for (i in points.indices) {
					val point = points[i]
					// The first point is paired with itself, so its distance is zero.
					prevPoint = if (i > 0) points[i - 1] else point
					val distance = GeoUtils.distance(
						LatLng(
							prevPoint.latitude,
							prevPoint.longitude
						), LatLng(point.latitude, point.longitude)).toFloat()
					// The running total goes on from the route's length so far.
					val routePoint = RoutePoint(route = route.id!!, order = i, time = System.currentTimeMillis(), latitude = point.latitude, longitude = point.longitude, altitude = 0.0, distance = distance, distanceTotal = route.distance + distance)
					model.repository.routeDao.insertRoutePoint(routePoint)
					// If the route starts at 0, segments of 0, 50 and 30 give running totals of 0,
					// 50 and 80.
					route.distance = routePoint.distanceTotal
					route.distanceTotal = route.distance
				}
				// With an empty list, the route keeps its starting length and a pointCount of 0.
				model.repository.routeDao.updateRoute(route)
			}
	}

}
