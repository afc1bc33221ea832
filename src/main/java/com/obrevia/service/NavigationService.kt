/*
 * Keeps a navigation notification up to date from location fixes and stops the service once no
 * route or navigation point is left. Each fix starts a coroutine on a scope the service owns. That
 * coroutine loads the last route and the next navigation point, builds a notification from them
 * and posts it on the main thread. onDestroy cancels that scope, while the stop-time route update
 * runs on the global scope.
 */
package com.obrevia.service

import android.annotation.SuppressLint
import android.app.Notification
import android.content.Intent
import android.location.Location
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import notification.NotificationBuilder

class NavigationService : LocationService() {

	private val job = Job()
	/**
	 * Runs on the Default dispatcher, tied to job, so cancelling job in onDestroy also cancels any
	 * lookups that onLocationUpdate still has running.
	 */
	private val scope = CoroutineScope(Dispatchers.Default + job)

	override fun getChannelPrefix(): String = "navigation"
	override fun getNotificationId(): Int = 93745

	override fun createNotification(intent: Intent): Notification {
		// The first notification has no location, point or route, because they are only known once
		// a fix arrives.
		return NotificationBuilder.navigation(this, null, null, null)
	}

	override fun onBeforeStop(intent: Intent) {
		// The route update runs on the global scope, so onDestroy cancelling the service scope
		// does not drop it.
		GlobalScope.launch(Dispatchers.Default) {
			repository.routeDao.stopNavigation()
		}
	}

	@SuppressLint("CheckResult")
	override fun onLocationUpdate(location: Location) {
		super.onLocationUpdate(location)

		scope.launch {
			val route = repository.routeDao.getLastRoute()
			val nextPoint = repository.routePointDao.getNavigationPoint()
			if (route != null && nextPoint != null) {
				Logger.info("navigation from $location into $nextPoint")
				val notification = NotificationBuilder.navigation(this@NavigationService, location, nextPoint, route)
				withContext(Dispatchers.Main) {
					// Uses the same id on every post, so each update replaces the last
					// notification instead of adding a new one.
					notificationManager.notify(getNotificationId(), notification)
				}
			} else {
				Logger.info("stop navigation. no navigation point")
				stopSelf()
			}
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		job.cancel()
	}
}
