/*
 * Records fixes into one trolling route with the fixed id -999 while the enable preference is set,
 * and creates that route when it is missing. Each fix runs a global-scope coroutine. It checks the
 * flags, makes sure the route exists and builds a point against that route's last point. If the
 * point passes the 20 accuracy check, it saves the point and the route and updates the
 * notification. Stopping clears both flags in the repository preferences and deletes the trolling
 * points and route.
 */
package com.obrevia.service

import android.annotation.SuppressLint
import android.app.Notification
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteConstraintException
import android.location.Location
import app.route2.Route
import app.route2.RoutePoint
import app.location.LocationHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import notification.NotificationBuilder

class TrollingService : LocationService() {

	override fun getChannelPrefix(): String = "trolling"
	override fun getNotificationId(): Int = 28424

	override fun createNotification(intent: Intent): Notification {
		return NotificationBuilder.trolling(this, null)
	}

	override fun onBeforeStop(intent: Intent) {
		GlobalScope.launch(Dispatchers.Default) {
			repository.let { repository ->
				repository.preferences.edit().putBoolean("enable", false)
						.putBoolean("active", false)
						.apply()

				// Deletes the points of route -999 first and then the route, so the next session
				// creates the route again from scratch.
				repository.routePointDao.deleteTrolling(-999)
				repository.routeDao.deleteRoute(-999L)
			}
		}
	}

	@SuppressLint("CheckResult")
	override fun onLocationUpdate(location: Location) {
		super.onLocationUpdate(location)

		GlobalScope.launch(Dispatchers.Default) {
			// Both flags are read again on every fix. A disabled flag drops the fix, while the
			// active flag only decides whether duration and distance add up further down.
			val isEnabled = getSharedPreferences("trolling", Context.MODE_PRIVATE).getBoolean("enable", false)
			val isActive = getSharedPreferences("trolling", Context.MODE_PRIVATE).getBoolean("active", false)
			if (!isEnabled) {
				Logger.warn("trolling disabled")
				return@launch
			}

			if (repository.routeDao.getRoute(-999L) == null) {
				repository.routeDao.insert(Route(time = 0L).apply {
					id = -999L
					type = "TROLLING"
					navigate = false
				})
			}
			// Read again after the insert, so the route is the stored row; the coroutine returns
			// if it is still missing.
			val route = repository.routeDao.getRoute(-999L) ?: return@launch

			val previousPoint = repository.routePointDao.getLast(-999L)
			Logger.info("add point to the trolling track")
			val point = RoutePoint(time = 0L, latitude = 0.0, longitude = 0.0, altitude = 0.0, route = -999L)

			// calc distance and speeds
			LocationHelper.mergeFix(location, previousPoint, point)

			// add point to the current route if required
			if (LocationHelper.isAcceptable(point, previousPoint, maxAccuracy = 20f)) {
				// prepare route to save it
				route.durationTotal = point.durationTotal.toFloat()
				// The totals are copied from the point on every fix, while duration and distance
				// are summed per point only while active. For example, active steps of 10 and 5
				// with an inactive 20 between them give a duration of 15.
				route.distanceTotal = point.distanceTotal

				// accumulate duration and distance only while trolling is active
				if (isActive) {
					route.duration += point.duration
					route.distance += point.distance
				}

				Logger.info("adding new point %s (previous %s)", point, previousPoint)
				try {
					// insert new location point
					repository.routePointDao.insert(point)

					// save the track
					repository.routeDao.saveRoute(route)

					withContext(Dispatchers.Main) {
						notificationManager.notify(getNotificationId(), NotificationBuilder.trolling(this@TrollingService, point))
					}
				} catch (e: SQLiteConstraintException) {
					Logger.error(e, "Exception during new point creation - $point")
				}
			}
		}
	}
}
