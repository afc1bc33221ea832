/*
 * Robolectric tests for the location-driven services. Each test builds and starts a service, then
 * feeds GPS fixes through the shadow LocationManager. It polls the database or the notification
 * manager with eventually until the service's asynchronous work shows up. Each test gets its own
 * database and fine location permission before the view model is made. The numbers checked follow
 * from the fixes' spacing: 0.001 degrees of latitude is about 111 m, and fixes are 10 s apart.
 */
package com.obrevia.service

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import app.closeDatabase
import app.io
import app.route.RouteViewModel
import app.route2.Route
import com.MpFish.ObreVia.R
import com.obrevia.database.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPowerManager

@RunWith(RobolectricTestRunner::class)
class LocationServicesTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var repository: RouteViewModel

    @Before
    fun open() {
        AppDatabase.INSTANCE = null
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        repository = RouteViewModel(app)
    }

    @After
    fun close() {
        closeDatabase()
    }

    /** Feeds a GPS fix through the platform location manager, as the device would. */
    private fun feed(lat: Double, time: Long) {
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            // time is in milliseconds and elapsedRealtimeNanos is the same value scaled to
            // nanoseconds, so both clocks agree on the 10 s steps the tests feed.
            latitude = lat; longitude = 20.0; accuracy = 5f; this.time = time; elapsedRealtimeNanos = time * 1_000_000
        }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
    }

    private fun <T> eventually(read: () -> T, accept: (T) -> Boolean): T {
        // Up to 250 passes with 20 ms sleeps, about 5 s. Each pass idles the main looper before
        // read, so posted callbacks run first; on failure the message shows one last read.
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            val value = read()
            if (accept(value)) return value
            Thread.sleep(20)
        }
        throw AssertionError("condition not met: ${read()}")
    }

    private fun notification(id: Int): Notification? =
        shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(id)

    @Test
    fun trackingRecordsEachFixIntoTheActiveRoute() {
        // Marked tracking so the service has an active route to write into; the returned id is
        // what points and totals are read back by.
        val routeId = io { repository.routeDao.insertRoute(Route(time = 0L, tracking = true)) }
        Robolectric.buildService(TrackingService::class.java, Intent()).create().startCommand(0, 1)

        for (i in 0..2) {
            feed(50.0 + i * 0.001, 1_000_000L + i * 10_000L)
            // Waiting for point i + 1 before feeding the next fix checks that each fix adds
            // exactly one point.
            eventually({ io { repository.routePointDao.getRoutePoints(routeId) }.size }) { it == i + 1 }
        }
        val route = eventually({ io { repository.routeDao.getRoute(routeId) }!! }) { it.pointCount == 2L }
        // totals over both legs of about 111 m each, 20 s in all
        assertEquals(222.6f, route.distance, 1f)
        // Three fixes 10 000 ms apart give 20 000 in all; 222.6 m over 20 s is about 11.1, the
        // average speed checked next.
        assertEquals(20_000L, route.duration)
        assertEquals(11.1f, route.speedAvr, 0.1f)
        eventually({ notification(43927) }) { it != null }
    }

    @Test
    fun navigationGuidesToTheTargetAndStopsWithoutOne() {
        // A POINT route with navigate set and a target 0.01 degrees north of the first fed fix,
        // which is about 1112 m.
        io { repository.routeDao.insert(Route(time = 0L, type = "POINT", name = "Harbour", navigate = true, latitude = 50.01, longitude = 20.0)) }
        val controller = Robolectric.buildService(NavigationService::class.java, Intent()).create().startCommand(0, 1)

        feed(50.0, 1_000_000L)
        // Polls until the notification's text differs from an empty string, then reads the title
        // and text it was built with.
        val shown = eventually({ notification(93745)!! }) { it.extras.getString(Notification.EXTRA_TEXT) != "" }
        // guides to the route's target, 1112 m due north
        assertEquals("Harbour", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(app.getString(R.string.notification_navigation_text, 1112f, 0f), shown.extras.getString(Notification.EXTRA_TEXT))

        // Clearing navigation and then feeding another fix is what the test expects to make the
        // service stop itself; destroying it must leave the latest wake lock released.
        io { repository.routeDao.stopNavigation() }
        feed(50.001, 1_010_000L)
        eventually({ shadowOf(controller.get()).isStoppedBySelf }) { it }
        controller.destroy()
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld)
    }

    @Test
    fun trollingRecordsIntoItsOwnRouteAndStopCleansUp() {
        val prefs = app.getSharedPreferences("trolling", Context.MODE_PRIVATE)
        // Both the enable and active flags are set before start, so the service records as soon as
        // a fix arrives.
        prefs.edit().putBoolean("enable", true).putBoolean("active", true).apply()
        val controller = Robolectric.buildService(TrollingService::class.java, Intent()).create().startCommand(0, 1)

        feed(50.0, 1_000_000L)
        // Trolling points are stored under the fixed route id -999, not under a row made by the
        // test.
        eventually({ io { repository.routePointDao.getRoutePoints(-999L) }.size }) { it == 1 }
        feed(50.001, 1_010_000L)
        val route = eventually({ io { repository.routeDao.getRoute(-999L) }!! }) { it.durationTotal > 0f }
        // Two fixes 10 000 ms apart give that durationTotal and one leg of about 111.3 m.
        assertEquals(10_000f, route.durationTotal)
        assertEquals(111.3f, route.distance, 1f)

        // The stop action is sent to the same controller as a second start command. The test then
        // expects the -999 route and its points deleted, the enable flag cleared and the
        // foreground state ended.
        controller.withIntent(Intent("LocationService.stop")).startCommand(0, 2)
        eventually({ io { repository.routeDao.getRoute(-999L) } }) { it == null }
        assertNull(io { repository.routePointDao.getLast(-999L) })
        assertFalse(prefs.getBoolean("enable", true))
        assertTrue(shadowOf(controller.get()).isForegroundStopped)
    }
}
