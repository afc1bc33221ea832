/*
 * Adds each acceptable location fix to the active route and refreshes the route's totals, bounds
 * and notification. Each fix launches a global-scope coroutine that loads the active route and the
 * route's last stored point. It then lets LocationHelper fill a new point from the fix and the
 * previous point. If the point passes the 100 accuracy check, it is inserted, the route is saved
 * and the notification is posted on the main thread. Stopping only marks tracking as stopped
 * through the route DAO.
 */
package com.obrevia.service

import android.annotation.SuppressLint
import android.app.Notification
import android.content.Intent
import android.database.sqlite.SQLiteConstraintException
import android.location.Location
import app.route2.RoutePoint
import app.location.LocationHelper
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import notification.NotificationBuilder

class TrackingService : LocationService() {

	override fun getNotificationId(): Int = 43927

	override fun createNotification(intent: Intent): Notification {
		return NotificationBuilder.tracking(this, null, null)
	}

	override fun getChannelPrefix(): String = "tracking"

	override fun onBeforeStop(intent: Intent) {
		GlobalScope.launch(Dispatchers.Default) {
			repository.routeDao.stopTracking()
		}
	}

	@SuppressLint("CheckResult")
	override fun onLocationUpdate(location: Location) {
		super.onLocationUpdate(location)
		GlobalScope.launch(Dispatchers.Default) {
			// Fixes that arrive while no route is active are dropped, and the service keeps
			// running.
			val route = repository.routeDao.getActiveRoute()
			if (route == null) {
				Logger.warn("no active route")
				return@launch
			}

			val previousPoint: RoutePoint? = repository.routePointDao.getLast()
			Logger.info("add point to the route - $route")
			// route.id!! throws if the active route has no id.
			val point = RoutePoint(time = 0L, latitude = 0.0, longitude = 0.0, altitude = 0.0, route = route.id!!)

			// calc distance and speeds
			LocationHelper.mergeFix(location, previousPoint, point)

			// add point to the current route if required
			if (LocationHelper.isAcceptable(point, previousPoint, 100f)) {
				Logger.info("adding new point %s (previous %s)", point, previousPoint)
				try {
					repository.routePointDao.insert(point)

					// prepare route to save it
					route.duration = point.durationTotal
					route.distance = point.distanceTotal
					route.durationTotal = point.durationTotal.toFloat()
					route.distanceTotal = point.distanceTotal
					// The duration is divided by 1000 before dividing the distance by it: a
					// distanceTotal of 500 with a durationTotal of 100000 gives 500 / 100 = 5. A
					// zero duration gives 0, so there is no division by zero.
					route.speedAvr = if (point.durationTotal == 0L) 0f else point.distanceTotal / (point.durationTotal / 1000f)
					route.speedMax = point.speedMax

					route.speed = point.speed
					// Bounds only ever widen to take in the new point; they are never recomputed
					// from all stored points.
					route.boundsLatitudeMax = max(point.latitude, route.boundsLatitudeMax)
					route.boundsLatitudeMin = min(point.latitude, route.boundsLatitudeMin)
					route.boundsLongitudeMax = max(point.longitude, route.boundsLongitudeMax)
					route.boundsLongitudeMin = min(point.longitude, route.boundsLongitudeMin)

					// save total points count in route
					route.pointCount = point.pointCount

					repository.routeDao.saveRoute(route)

					withContext(Dispatchers.Main) {
						notificationManager.notify(getNotificationId(), NotificationBuilder.tracking(this@TrackingService, point, route))
					}
				} catch (e: SQLiteConstraintException) {
					Logger.error(e, "Exception during new point creation - $point")
				}
			}
		}
	}
}
