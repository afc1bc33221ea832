package app.map.ui

import app.route2.MeasurePoint
import app.route2.Route
import app.route2.RoutePoint
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveRouteCoroutine(private val points: List<MeasurePoint>, private val model: MeasureActivityStateViewModel) {

	suspend fun run() {
		// Every database call in save runs on the IO dispatcher.
		withContext(Dispatchers.IO) {
			Points(points, model).save()
		}
	}

	class Points(private val points: List<MeasurePoint>, private val model: MeasureActivityStateViewModel) {

		fun save() {
				// The point count stored is one less than the list size, so an empty list gives -1
				// and a single point gives 0.
				var route = Route(id = null, time = System.currentTimeMillis(), type = "ROUTE", name = "Route #", points = points.size - 1)
				route.id = model.repository.routeDao.insertRoute(route)
				var prevPoint: MeasurePoint? = null
				for (i in points.indices) {
					val point = points[i]
					// The first point is paired with itself, so its distance is zero and its
					// running total starts from its own distanceTotal.
					prevPoint = if (i > 0) points[i - 1] else point
					val distance = c2.j_2.e(
						LatLng(
							prevPoint.latitude,
							prevPoint.longitude
						), LatLng(point.latitude, point.longitude)).toFloat()
					// The running total reads prevPoint.distanceTotal from the input list, not
					// from the RoutePoint just written.
					val routePoint = RoutePoint(routeId = route.id!!, order = i, time = System.currentTimeMillis(), latitude = point.latitude, longitude = point.longitude, altitude = 0.0, distance = distance, distanceTotal = prevPoint.distanceTotal + distance)
					model.repository.routePointDao.insertRoutePoint(routePoint)
					route.distance = routePoint.distanceTotal
					route.distanceTotal = route.distance
				}
				// The route is inserted first to get an id for its points, then updated once the
				// last total is known.
				model.repository.routeDao.updateRoute(route)
			}
	}

}
