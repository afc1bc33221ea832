/*
 * Drives MainActivity end to end under Robolectric. Each test seeds the route database through
 * RouteViewModel's DAOs and opens the screen with location permissions granted. It then acts
 * through views, map touches or started services and checks what the screen shows or starts.
 * Database work runs off the main thread through io. until keeps draining the main looper and
 * polling, so asynchronous writes reach LiveData observers and the map before a check. Renderer
 * reads the map's markers, lines and info window. The shadow queues of started activities and
 * services show what the screen launched.
 */
package com.obrevia

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import app.binding.MainBinding
import app.closeDatabase
import app.freshViewModelFactory
import app.io
import app.route.RouteViewModel
import app.route2.LocationPoint
import app.route2.Route
import app.route2.RoutePoint
import com.MpFish.ObreVia.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.Renderer
import com.google.android.gms.maps.internal.touch
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.obrevia.action.details.RouteDetailsActivity
import com.obrevia.service.NavigationService
import com.obrevia.service.TrackingService
import com.obrevia.service.TrollingService
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import androidx.appcompat.widget.Toolbar
import org.robolectric.shadows.ShadowDialog
import preferences.LocationPrefs
import streetview.MapHost
import java.time.Duration
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * lazy, so the view model is only made once reset has closed the database and cleared the view
     * model factory.
     */
    private val repository by lazy { RouteViewModel(app) }
    private lateinit var activity: MainActivity
    private lateinit var map: MapHost

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    @After
    fun reset() {
        closeDatabase()
        freshViewModelFactory()
    }

    /** Lets the database and the main thread work until [value] gives something. */
    private fun <T> until(value: () -> T?): T {
        // Up to 250 rounds, each of which drains the looper and then sleeps 20 ms, so there are
        // roughly 5 s of waiting before it fails. It returns the first non-null value.
        repeat(250) {
            idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing arrived")
    }

    private fun open(): ActivityController<MainActivity> {
        // Permissions are granted before setup, so the screen starts with location access.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = screen.get()
        idle()
        // The map callback runs on a later looper pass, so map is only set after the following
        // idle.
        activity.mapFragment!!.getMapAsync { map = it }
        idle()
        return screen
    }

    /** A fix of the device, two seconds after the one before. */
    private fun fix(latitude: Double, longitude: Double, speed: Float) = Location(LocationManager.GPS_PROVIDER).also {
        // Advances the main looper's clock by two seconds before the fix is stamped, so successive
        // fixes are spaced in elapsed time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        it.latitude = latitude
        it.longitude = longitude
        it.speed = speed
        it.accuracy = 5f
        it.time = System.currentTimeMillis()
        it.elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    }

    /**
     * Collects the text of every TextView, hidden ones included, in depth-first order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun press(at: LatLng, long: Boolean) {
        // Turns a place into view pixels using the map's current camera, so a press follows any
        // earlier camera move.
        val point = Renderer(map).point(at)
        touch(activity.mapFragment!!.requireView(), point.x, point.y, long)
    }

    /**
     * Takes the next started service whatever its action, so every test that uses it expects a
     * single fresh start.
     */
    private fun startedService(): Intent = until { shadowOf(app).nextStartedService }

    /** The next service intent with [action], skipping repeated starts. */
    private fun startedService(action: String): Intent = until {
        // Intents with other actions are taken off the queue and dropped while the search goes on.
        generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.action == action }
    }

    /**
     * Clicks the positive button of the most recently shown dialog, which has to be an
     * AlertDialog.
     */
    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /**
     * The infix and binds tighter than !=, so the check reads (flags and KEEP_SCREEN_ON) != 0.
     */
    private val keepsScreenOn get() = activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0

    @Test
    fun opensAtTheChosenLocationAndShowsTripValues() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        prefs.edit().putBoolean("custom_location", true).commit()
        LocationPrefs.putLatLng(prefs, "custom_location", LatLng(59.93, 30.31))
        open()
        // The screen opens at the stored custom location, at zoom 14.
        assertEquals(LatLng(59.93, 30.31), map.cameraPosition.target)
        assertEquals(14f, map.cameraPosition.zoom)
        // a fix as the location services store it: 10 m/s shows as 36 km/h
        val moving = fix(59.93, 30.31, 10f)
        io { repository.updateLocation(moving) }
        // 10 m/s times 3.6 gives 36 km/h. The wait holds until the sensor list shows that value.
        until { texts(activity.dataBinding.sensorList).takeIf { "36 km/h" in it } }
        assertTrue(texts(activity.dataBinding.sensorList).contains("Speed"))
    }

    @Test
    fun nightModeShowsTheMainScreenInTheNightTheme() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("night_mode", true).commit()
        // the next start applies it
        app.onCreate()
        open()
        // Only the night bits of uiMode are compared.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        val light = TypedValue().also { activity.theme.resolveAttribute(R.attr.isLightTheme, it, true) }
        // isLightTheme resolves to 0, so the theme is the dark one.
        assertEquals(0, light.data)
    }

    @Test
    fun recordingStartsTheTrackingServiceDrawsTheTrackAndStops() {
        open()
        activity.dataBinding.recordButton.performClick()
        // The record button creates a route with the tracking flag, and the wait is for it to
        // appear.
        val route = until { io { repository.routeDao.getActiveRoute() } }
        val intent = startedService()
        assertEquals(TrackingService::class.java.name, intent.component!!.className)
        // The service receives the active route's id as its route extra.
        assertEquals(route.id, intent.getLongExtra("route", -1))
        assertTrue(keepsScreenOn)
        // the service stores the device's fixes as the route's points, drawn as a red line
        Robolectric.buildService(TrackingService::class.java, intent).create().startCommand(0, 1)
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.simulateLocation(fix(59.930, 30.310, 2f))
        // Waits until the first fix is stored before the second is sent, so the two points land in
        // order.
        until { io { repository.routePointDao.getLast() } }
        locations.simulateLocation(fix(59.931, 30.312, 2f))
        // Waits for a red line with exactly the two stored points.
        until { Renderer(map).lines.firstOrNull { it.first == Color.RED && it.second.size == 2 } }
        // stopping asks first, then sends the stop action to the service
        until { activity.dataBinding.actionButton.takeIf { it.visibility == View.VISIBLE } }.performClick()
        confirm()
        // Intents without the stop action, such as repeated starts, are skipped.
        assertEquals(TrackingService::class.java.name, startedService("LocationService.stop").component!!.className)
    }

    @Test
    fun favouritePointsAndRoutesShowAndSwitch() {
        // The saved point is not a favourite, while the two-point track is.
        val point = io { repository.routeDao.insertRoute(Route(time = 1L, type = "POINT", name = "Harbour", latitude = 55.01, longitude = 35.01)) }
        val track = io {
            val id = repository.routeDao.insertRoute(Route(time = 1L, type = "ROUTE", favorite = true))
            listOf(LatLng(55.0, 35.0), LatLng(55.02, 35.03)).forEachIndexed { i, p ->
                repository.routeDao.insertRoutePoint(RoutePoint(time = i.toLong(), latitude = p.latitude, longitude = p.longitude, altitude = 0.0, route = id, order = i))
            }
            id
        }
        open()
        // The point's marker shows at first, while its name only follows at zoom 16.
        until { Renderer(map).markers.firstOrNull { it.first == LatLng(55.01, 35.01) } }
        until { Renderer(map).lines.firstOrNull { it.second == listOf(LatLng(55.0, 35.0), LatLng(55.02, 35.03)) } }
        // names show from zoom 16 on
        map.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(LatLng(55.01, 35.01), 16f))
        until { Renderer(map).markers.firstOrNull { it.second == "Harbour" } }
        // the switches turn the layers off
        activity.dataBinding.root.findViewWithText("Routes").performClick()
        // takeIf yields null while any two-point line remains, so until keeps polling until the
        // routes layer is gone.
        until { Renderer(map).lines.none { it.second.size == 2 }.takeIf { it } }
        activity.dataBinding.root.findViewWithText("Points").performClick()
        // The points switch stores its state as false under "favoritePointsState".
        assertEquals(false, PreferenceManager.getDefaultSharedPreferences(app).getBoolean("favoritePointsState", true))
        assertTrue(point > 0 && track > 0)
    }

    private fun View.findViewWithText(text: String): View {
        val found = ArrayList<View>()
        // first() throws NoSuchElementException when no view matches, which the route-line test
        // turns into null with runCatching.
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.first()
    }

    @Test
    fun longPressAddsAPointAndATapOnItsMarkerOpensItsDetails() {
        open()
        // The long press at this place adds a new saved point there.
        press(LatLng(55.001, 35.002), long = true)
        val point = until { io { repository.routeDao.getFavoriteRoutes() }; io { repository.routeDao.getPoints() }.firstOrNull() }
        // The tolerance covers the round trip from pixel to place.
        assertEquals(55.001, point.latitude, 1e-4)
        until { texts(activity.dataBinding.coordinatorLayout).takeIf { "New point" in it } }
        // the new point's marker opens the details of that point
        until { Renderer(map).markers.firstOrNull { it.first == LatLng(point.latitude, point.longitude) } }
        // a tap on it shows its info window, a tap on that opens the details of that point
        press(LatLng(point.latitude, point.longitude), long = false)
        val window = until { Renderer(map).infoWindow }
        // A tap on the marker alone opens nothing. Only the tap on its info window does.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        // Taps the centre of the shown info window's box.
        touch(activity.mapFragment!!.requireView(), window.centerX(), window.centerY())
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(RouteDetailsActivity::class.java.name, details.component!!.className)
        // The details are opened for the new point's id.
        assertEquals(point.id, details.getLongExtra("id", -1))
    }

    @Test
    fun aTapOnARouteLineShowsItsNameAndOpensItsDetails() {
        // The line runs 0.004 degrees east along latitude 55.
        val line = listOf(LatLng(55.0, 35.0), LatLng(55.0, 35.004))
        val track = io {
            val id = repository.routeDao.insertRoute(Route(time = 1L, type = "ROUTE", favorite = true, name = "Bay loop", text = "Calm water"))
            line.forEachIndexed { i, p -> repository.routeDao.insertRoutePoint(RoutePoint(time = i.toLong(), latitude = p.latitude, longitude = p.longitude, altitude = 0.0, route = id, order = i)) }
            id
        }
        open()
        // Centres the camera at zoom 16 on the line's middle, so the tap lands on it.
        map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(LatLng(55.0, 35.002), 16f))
        until { Renderer(map).lines.firstOrNull { it.second == line } }
        // Taps halfway between the line's ends.
        press(LatLng(55.0, 35.001), long = false)
        // runCatching turns a missing view into null, so until keeps polling. The label joins the
        // name and the text with a comma and a newline.
        val name = until { runCatching { activity.dataBinding.coordinatorLayout.findViewWithText("Bay loop,\nCalm water") }.getOrNull() }
        assertTrue(name.isShown)
        activity.dataBinding.coordinatorLayout.findViewWithText(activity.getString(R.string.edit_point)).performClick()
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(RouteDetailsActivity::class.java.name, details.component!!.className)
        assertEquals(track, details.getLongExtra("id", -1))
    }

    @Test
    fun menuSwitchesTheMapTypeAndKeepsIt() {
        open()
        // the item of the screen's own options menu, in its toolbar
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.map_type_satellite, 0)
        // The satellite item sets MAP_TYPE_HYBRID, which is also stored under "mapType".
        until { map.mapType.takeIf { it == GoogleMap.MAP_TYPE_HYBRID } }
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, PreferenceManager.getDefaultSharedPreferences(app).getInt("mapType", 0))
    }

    @Test
    fun drawerOpensTheMeasureToolWhereTheMapIs() {
        open()
        activity.onNavigationItemSelected(RoboMenuItem(R.id.app_menu_measure))
        idle()
        val measure = shadowOf(activity).nextStartedActivity
        assertEquals(MeasureActivity::class.java.name, measure.component!!.className)
        // The measure screen gets the map's current camera position in the "position" extra.
        assertEquals(map.cameraPosition.target, measure.getParcelableExtra<CameraPosition>("position")!!.target)
    }

    @Test
    fun closingTheScreenEndsItsSecondsTimer() {
        // Threads that exist before the screen opens are recorded, so only threads started by
        // opening it are checked.
        val before = Thread.getAllStackTraces().keys
        val screen = open()
        // java.util.Timer names its threads "Timer-" followed by a number.
        val timers = Thread.getAllStackTraces().keys.filter { it !in before && it.name.startsWith("Timer-") }
        assertTrue(timers.isNotEmpty())
        screen.pause().stop().destroy()
        // Waits up to 2 s for each timer thread to end.
        timers.forEach { it.join(2000) }
        assertTrue(timers.none { it.isAlive })
    }

    @Test
    fun odometerPastItsLastUnitLimitShowsInKilometres() {
        open()
        // The 1_200_000f value is shown as "1200 km", a factor of 1000 between the stored value
        // and the shown unit.
        io { repository.routeDao.insertLocation(LocationPoint(null, Date(), Date(), 1000L, 55.0, 35.0, 0.0, 0f, 5f, 0f, 0L, 0f, 1_200_000f, 0L, 0f, 0f, 1L)) }
        until { texts(activity.dataBinding.sensorList).takeIf { "1200 km" in it } }
    }

    @Test
    fun savedPointMarkersFollowRemovalsAndAdditions() {
        val points = listOf(LatLng(55.01, 35.01), LatLng(55.02, 35.02), LatLng(55.03, 35.03))
        // Three points created at 1000, 2000 and 3000 ms, all of type POINT.
        val ids = io { points.mapIndexed { i, p -> repository.routeDao.insertRoute(Route(time = i.toLong(), createdAt = Date(1000L * (i + 1)), type = "POINT", latitude = p.latitude, longitude = p.longitude)) } }
        open()
        until { Renderer(map).markers.takeIf { it.size == 3 } }
        // The middle point is deleted straight from the database, and the markers are expected to
        // update after the next long press.
        io { repository.routeDao.deleteRoute(ids[1]) }
        // a new point from a long press refreshes the saved points: one gone, one new
        press(LatLng(55.0, 35.0), long = true)
        val added = until { io { repository.routeDao.getPoints() }.firstOrNull { it.id !in ids } }
        val expected = setOf(points[0], points[2], LatLng(added.latitude, added.longitude))
        // Checking the size as well as the set rules out a duplicate marker.
        until { Renderer(map).markers.map { it.first }.toSet().takeIf { it == expected && Renderer(map).markers.size == 3 } }
    }

    @Test
    fun navigationTargetShowsTheHintAndTheLine() {
        // The first fix is stored before the screen opens, together with a navigation target 0.1
        // degrees north.
        val here = fix(55.0, 35.0, 0f)
        io {
            repository.routeDao.insertRoute(Route(time = 1L, type = "POINT", navigate = true, latitude = 55.1, longitude = 35.0))
            repository.updateLocation(here)
        }
        open()
        // A second fix after opening gives the screen's observers a new location to compute from.
        val later = fix(55.0, 35.0, 0f)
        io { repository.updateLocation(later) }
        // the target lies due north, 11132 m away
        val hint = until { activity.dataBinding.leftPanel.takeIf { it.visibility == View.VISIBLE } }
        // The hint's text has two lines, and the second carries the 11132 m distance.
        assertEquals("\uD83E\uDDED 0 (0)\n\uD83D\uDCCF 11132 m", (activity.dataBinding as MainBinding).navigationButton.text.toString())
        // A blue line runs from the target to the current location.
        until { Renderer(map).lines.firstOrNull { it.first == Color.BLUE && it.second == listOf(LatLng(55.1, 35.0), LatLng(55.0, 35.0)) } }
        assertEquals(NavigationService::class.java.name, startedService().component!!.className)
        // a tap on the hint ends the navigation
        (activity.dataBinding as MainBinding).navigationButton.performClick()
        // The wait ends once the tap has cleared the target's navigation flag.
        until { (io { repository.routeDao.getLastRoute() } == null).takeIf { it } }
    }

    @Test
    fun trollingIsEnabledPausedAndDisabled() {
        open()
        val trolling = app.getSharedPreferences("trolling", Context.MODE_PRIVATE)
        val binding = activity.dataBinding as MainBinding
        binding.trollingButton.performClick()
        idle()
        // Enabling trolling sets both "enable" and "active" in the "trolling" preferences.
        assertTrue(trolling.getBoolean("enable", false) && trolling.getBoolean("active", false))
        assertEquals(TrollingService::class.java.name, startedService().component!!.className)
        assertTrue(keepsScreenOn)
        assertEquals(View.VISIBLE, activity.dataBinding.bottomPanel.visibility)
        binding.pauseButton.performClick()
        idle()
        // Pausing clears "active" and the keep-screen-on flag.
        assertEquals(false, trolling.getBoolean("active", true))
        assertEquals(false, keepsScreenOn)
        activity.dataBinding.root.findViewWithText("Stop trolling").performClick()
        // Stopping sends the stop action to the trolling service.
        assertEquals(TrollingService::class.java.name, startedService("LocationService.stop").component!!.className)
    }
}
