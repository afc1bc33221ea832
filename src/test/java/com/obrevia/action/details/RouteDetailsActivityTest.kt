/*
 * Tests the route details screen for saved places (type POINT) and tracks (type ROUTE) against a
 * real database, with native graphics. Each test inserts a Route and its RoutePoints, opens the
 * screen with the id extra and waits until the view model's route and points have loaded. It then
 * drives buttons, dialogs, menu items or map taps. The results are checked through DAO observers,
 * through what Renderer reads off the map, and through intents recorded by the activity shadow.
 * Nulling the database singleton before each test and closing it after keeps tests apart.
 */
package com.obrevia.action.details

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.await
import app.binding.MapFragmentBindingImpl
import app.closeDatabase
import app.io
import app.route2.Route
import app.route2.RoutePoint
import com.MpFish.ObreVia.R
import com.google.android.gms.maps.internal.Renderer
import com.google.android.gms.maps.internal.touch
import com.google.android.gms.maps.model.LatLng
import com.obrevia.database.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import streetview.MapHost
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ConcurrentLinkedQueue

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RouteDetailsActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var database: AppDatabase

    @Before
    fun open() {
        // Without this, getInstance would hand back the instance left by an earlier test.
        AppDatabase.INSTANCE = null
        database = AppDatabase.getInstance(app)
    }

    @After
    fun close() {
        closeDatabase()
    }

    /**
     * Each point's route is set to the new id before it is inserted; apply changes the caller's
     * own objects, so they carry the id afterwards.
     */
    private fun insert(route: Route, vararg points: RoutePoint): Long = io {
        val id = database.routeDao.insertRoute(route)
        points.forEach { database.routePointDao.insert(it.apply { this.route = id }) }
        id
    }

    /**
     * Every point lies on the equator, one minute apart by order; there a 0.002° longitude step is
     * about 222.6 m.
     */
    private fun point(order: Int, longitude: Double, speed: Float = 0f) =
        RoutePoint(time = 1_700_000_000_000L + order * 60_000L, latitude = 0.0, longitude = longitude, altitude = 5.0, speed = speed, order = order)

    private fun open(id: Long): RouteDetailsActivity {
        // Both LiveData values are awaited, then the looper is idled so their observers have drawn
        // the screen.
        val activity = Robolectric.buildActivity(RouteDetailsActivity::class.java, Intent().putExtra("id", id)).setup().get()
        activity.getViewModel().route.await()
        activity.getViewModel().points.await()
        idle()
        return activity
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun views(activity: RouteDetailsActivity) = activity.binding as MapFragmentBindingImpl

    private fun confirm(text: String? = null) {
        // If text is given, it goes into the first EditText in the dialog's view tree before the
        // positive button is pressed.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        text?.let { editText(dialog.window!!.decorView)!!.setText(it) }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    /**
     * Depth-first search that returns the first EditText found, or null.
     */
    private fun editText(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { editText(view.getChildAt(it)) }
        else -> null
    }

    private fun map(activity: RouteDetailsActivity): MapHost {
        var map: MapHost? = null
        activity.mapFragment!!.getMapAsync { map = it }
        idle()
        // Throws if the map callback was not delivered by the idle.
        return map!!
    }

    /** Taps the map where a point of the track is. */
    private fun tap(activity: RouteDetailsActivity, point: RoutePoint) {
        // Projects the point to pixels on the map view so the touch lands on its part of the
        // track.
        val at = Renderer(map(activity)).point(LatLng(point.latitude, point.longitude))
        touch(activity.mapFragment!!.requireView(), at.x, at.y)
        idle()
    }

    @Test
    fun pointShowsItsMarkerAndTextsAndSavesAnEditedName() {
        val id = insert(Route(time = 0L, type = "POINT", name = "Harbour", text = "Deep water", icon = "fish", latitude = 54.5, longitude = 18.6))
        val activity = open(id)
        // The marker takes its title from the name and its snippet from the text.
        assertEquals("Harbour", activity.marker!!.title)
        assertEquals("Deep water", activity.marker!!.snippet)
        assertEquals("Harbour", views(activity).nameView.text.text)
        assertEquals("Deep water", views(activity).descriptionView.text.text)

        // Opens the name dialog; confirm types the new name and accepts it.
        views(activity).nameView.performClick()
        confirm("Pier")
        // Waits until the stored row carries the new name.
        assertEquals("Pier", database.routeDao.observeById(id).await { it?.name == "Pier" }!!.name)
        // a tap beside the place selects no point and keeps its marker
        touch(activity.mapFragment!!.requireView(), 10f, 10f)
        idle()
        assertEquals("Pier", activity.marker!!.title)
        assertEquals(listOf("Pier"), Renderer(map(activity)).markers.map { it.second })
    }

    @Test
    fun iconDialogSavesThePickedType() {
        val id = insert(Route(time = 0L, type = "POINT", name = "Harbour", icon = "place"))
        val activity = open(id)
        views(activity).directionView.performClick()
        // The icon choices are shown as a list in an AlertDialog.
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // the third point type: anchor
        list.performItemClick(list.adapter.getView(2, null, list), 2, 2)
        assertEquals("anchor", database.routeDao.observeById(id).await { it?.icon == "anchor" }!!.icon)
        // Waits for the view model to see the new icon so the label can update.
        activity.getViewModel().route.await { it?.icon == "anchor" }
        idle()
        // The label shows the type's display name, not its stored key.
        assertEquals("Anchorage", views(activity).directionView.text.text)
    }

    @Test
    fun shareSendsThePlaceAsAMapsLink() {
        val id = insert(Route(time = 0L, type = "POINT", name = "Harbour", latitude = 54.5, longitude = 18.6))
        val activity = open(id)
        activity.findViewById<View>(R.id.btn_share)!!.performClick()
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The text must end with a maps link built from the latitude and longitude, each to six
        // decimals.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://www.google.com/maps?saddr=54.500000,18.600000"))
    }

    @Test
    fun favouriteButtonSwitchesTheSavedFlag() {
        val id = insert(Route(time = 0L, type = "POINT", name = "Harbour"))
        val activity = open(id)
        activity.binding.buttonFavorite.performClick()
        // One click turns the favourite flag on and saves it.
        assertTrue(database.routeDao.observeById(id).await { it?.favorite == true }!!.favorite)
    }

    @Test
    fun deleteRemovesThePointAndClosesTheScreen() {
        val id = insert(Route(time = 0L, type = "POINT", name = "Harbour"))
        val activity = open(id)
        activity.findViewById<View>(R.id.btn_delete)!!.performClick()
        confirm()
        // The route becomes null once its row is deleted.
        activity.getViewModel().route.await { it == null }
        assertNull(io { database.routeDao.getRoute(id) })
        assertTrue(activity.isFinishing)
    }

    @Test
    fun trackOpensOnItsLineColouredBySpeedAndASelectedPointFillsTheCutCard() {
        // Speeds 1, 8, 8 against a route maximum of 8.
        val points = arrayOf(point(0, 0.0, speed = 1f), point(1, 0.002, speed = 8f), point(2, 0.004, speed = 8f))
        val id = insert(Route(time = 0L, type = "ROUTE", name = "Lake loop", speedMax = 8f), *points)
        val activity = open(id)
        val map = map(activity)
        // Longitudes span 0 to 0.004, and the camera is centred on 0.002 at zoom 16.
        assertEquals(LatLng(0.0, 0.002), map.cameraPosition.target)
        assertEquals(16f, map.cameraPosition.zoom)
        // slow up to the second point, fast from there
        val line = points.map { LatLng(it.latitude, it.longitude) }
        // Each line is a colour paired with its points; the two segments share the second point,
        // so the track stays continuous.
        assertEquals(listOf(app.getColor(R.color.speed_1) to line.subList(0, 2), app.getColor(R.color.speed_4) to line.subList(1, 3)), Renderer(map).lines)

        tap(activity, points[1])
        // Order 1 is the tapped middle point.
        assertEquals(1, activity.getViewModel().selectedPoint.value!!.order)
        assertEquals(View.VISIBLE, views(activity).cardView.visibility)
        // Each side of the middle point is one 0.002° step, about 222 m, so both labels read the
        // same.
        assertEquals(" 📏 222 m", views(activity).firstLabel.text.toString())
        assertEquals(" 📏 222 m", views(activity).secondLabel.text.toString())
    }

    @Test
    fun cutsDropPointsAndTheTotalsFollowThePointsLeft() {
        val points = arrayOf(point(0, 0.0), point(1, 0.002), point(2, 0.004))
        // Totals before the cut: 445 m, two minutes and three points.
        val id = insert(Route(time = 0L, type = "ROUTE", name = "Lake loop", distance = 445f, duration = 120_000L, pointCount = 3), *points)
        val activity = open(id)
        tap(activity, points[1])
        // The first label cuts every point before the selected one, leaving orders 1 and 2.
        views(activity).firstLabel.performClick()
        confirm()
        assertEquals(listOf(1, 2), database.routePointDao.observeById(id).await { it?.size == 2 }!!.map { it.order })
        val cut = database.routeDao.observeById(id).await { it?.pointCount == 2L }!!
        // The totals are recomputed from the points left: one 60 000 ms gap gives 0:01:00, and one
        // 0.002° step gives 222.6 m.
        assertEquals("⌚ 0:01:00, 📏 222.6 m", cut.getSummary(app))
        activity.getViewModel().points.await { it?.size == 2 }
        idle()
        // the line now starts at the selected point
        assertEquals(listOf(listOf(LatLng(0.0, 0.002), LatLng(0.0, 0.004))), Renderer(map(activity)).lines.map { it.second })

        // The second label cuts every point after the selected one, leaving only order 1.
        views(activity).secondLabel.performClick()
        confirm()
        assertEquals(listOf(1), database.routePointDao.observeById(id).await { it?.size == 1 }!!.map { it.order })
    }

    @Test
    fun goNavigationMakesTheRouteTheOnlyTarget() {
        // Another place is already a navigation target before the test starts.
        val other = insert(Route(time = 0L, type = "POINT", name = "Old target", navigate = true))
        val id = insert(Route(time = 0L, type = "POINT", name = "Harbour"))
        val activity = open(id)
        activity.findViewById<View>(R.id.btn_goto)!!.performClick()
        assertTrue(database.routeDao.observeById(id).await { it?.navigate == true }!!.navigate)
        // Going to this route clears the flag on every other route.
        assertEquals(false, io { database.routeDao.getRoute(other) }!!.navigate)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun gpxExportSharesTheTrackWithThePointTimes() {
        // Two points 20° of longitude apart, one minute apart in time.
        val points = arrayOf(point(0, 0.0), point(1, 20.0))
        val id = insert(Route(time = 0L, type = "ROUTE", name = "Lake loop"), *points)
        val activity = open(id)
        shadowOf(activity).clickMenuItem(R.id.menu_route_export_gpx)
        var chooser: Intent? = null
        // The export starts its chooser later, so this polls up to 250 times, 20 ms apart, until
        // an intent appears.
        repeat(250) { if (chooser == null) { chooser = shadowOf(activity).nextStartedActivity; Thread.sleep(20) } }
        val share = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/gpx+xml", share.type)
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        val gpx = app.contentResolver.openInputStream(uri)!!.bufferedReader().readText()
        // Expected times are in UTC with a literal Z, one per point in point order.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        // The non-greedy group collects the text of every time element in document order.
        val times = Regex("<time>(.*?)</time>").findAll(gpx).map { it.groupValues[1] }.toList()
        assertEquals(points.map { format.format(Date(it.time)) }, times)
    }

    @Test
    fun gpxExportBeforeTheRouteHasLoadedSharesNothing() {
        val id = insert(Route(time = 0L, type = "ROUTE", name = "Lake loop"), point(0, 0.0), point(1, 20.0))
        // Uncaught exceptions from any thread are collected here; the previous handler comes back
        // in the finally block.
        val crashes = ConcurrentLinkedQueue<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            // the screen is up, its route still on the way from the database
            val activity = Robolectric.buildActivity(RouteDetailsActivity::class.java, Intent().putExtra("id", id)).create().start().resume().get()
            shadowOf(activity).clickMenuItem(R.id.menu_route_export_gpx)
            // The sleep gives any background export work time to run or fail; the idle then runs
            // whatever it posted to the main thread.
            Thread.sleep(500)
            idle()
            assertEquals(emptyList<Throwable>(), crashes.toList())
            // Nothing is shared while the route is missing.
            assertNull(shadowOf(activity).nextStartedActivity)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }
}
