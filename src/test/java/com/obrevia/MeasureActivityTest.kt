/*
 * Drives the measuring screen under Robolectric and reads back what its map draws through the
 * Renderer helper. Each test opens the screen at a fixed camera and adds points at the map centre
 * with the insert button. It then checks the view model's items, the drawn markers, the recorded
 * label texts, the map type or the saved route. The helpers depend on open having set activity,
 * binding, map and the label-recording icon factory. insert, tap and confirm each idle the main
 * looper so posted work has landed before the asserts. The database and view-model factory are
 * reset around every test.
 */
package com.obrevia

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import app.binding.MapBinding
import com.google.android.gms.maps.GoogleMap
import app.await
import app.closeDatabase
import app.freshViewModelFactory
import app.io
import app.route.RouteViewModel
import com.google.android.gms.maps.internal.Renderer
import com.google.android.gms.maps.internal.touch
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import icons.IconFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import streetview.MapHost

@RunWith(RobolectricTestRunner::class)
class MeasureActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: MeasureActivity
    private lateinit var binding: MapBinding
    private lateinit var map: MapHost
    /**
     * Every text handed to makeIcon after open, in call order, so the last entry is the most
     * recently drawn label.
     */
    private val labels = mutableListOf<String>()

    /**
     * Runs both before and after, so a test starts with a closed database and a fresh factory and
     * leaves nothing open for the next one.
     */
    @Before
    @After
    fun reset() {
        closeDatabase()
        freshViewModelFactory()
    }

    /**
     * Runs every task queued on the main looper; without it, posted UI updates and map callbacks
     * would not have happened when the asserts read them.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens the tool where the main map's camera was, zoomed in so the points lie apart. */
    private fun open() {
        // Centre 55,35 at zoom 16; the first test asserts the map starts on exactly this target.
        val intent = Intent(app, MeasureActivity::class.java).putExtra("position", CameraPosition(LatLng(55.0, 35.0), 16f))
        activity = Robolectric.buildActivity(MeasureActivity::class.java, intent).setup().get()
        binding = activity.dataBinding as MapBinding
        // The first idle lets the fragment attach; the getMapAsync callback is delivered through
        // the looper, so the second idle is what assigns map.
        idle()
        activity.mapFragment!!.getMapAsync { map = it }
        idle()
        // the labels' texts, as the measure map has them drawn
        activity.iconFactory = object : IconFactory(activity) {
            override fun makeIcon(text: String): Bitmap = super.makeIcon(text).also { labels.add(text) }
        }
    }

    private fun insert(): LatLng {
        // Read before the click, because the point is placed where the camera was and the camera
        // then moves on.
        val centre = map.cameraPosition.target
        binding.root.findViewById<View>(com.MpFish.ObreVia.R.id.btn_insert).performClick()
        idle()
        return centre
    }

    private fun tap(at: LatLng) {
        // Projects the LatLng to pixels on the map view, so the touch lands on whatever is drawn
        // there.
        val point = Renderer(map).point(at)
        touch(activity.mapFragment!!.requireView(), point.x, point.y)
        idle()
    }

    private fun confirm(button: View) {
        button.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /**
     * Throws if the view model has not yet published its items.
     */
    private val points get() = activity.viewModel.items.value!!.map { LatLng(it.latitude, it.longitude) }

    @Test
    fun pointsAreInsertedAtTheCentreAndLabelledWithDistanceAndBearing() {
        open()
        assertEquals(LatLng(55.0, 35.0), map.cameraPosition.target)
        val first = insert()
        val second = insert()
        assertEquals(listOf(first, second), points)
        // each insert moves the camera on by 36 dp right and down, so the next point lies south-east
        val markers = Renderer(map).markers
        // Untitled markers are filtered out; the third, untitled marker makes the total 3.
        assertEquals(listOf(first to "#1", second to "#2"), markers.filter { it.second != null })
        assertEquals(3, markers.size)
        val distance = geo.GeoUtils.distance(first, second)
        val bearing = MeasureActivity.computeBearing(first, second)
        // Distance with two decimals, then both bearings rounded; for example, 52.345 with
        // bearings 135.4 and 315.6 would read "52.35 m. (135°/316°)".
        assertEquals(String.format("%.2f m. (%.0f°/%.0f°)", distance, bearing, MeasureActivity.computeBearing(second, first)), labels.last())
        // A second point south-east of the first gives a forward bearing strictly between 90 and
        // 180.
        assertEquals(true, bearing > 90 && bearing < 180)
        assertEquals(View.VISIBLE, binding.cardView.visibility)
    }

    @Test
    fun aSelectedPointIsMovedAndRemovedAndAllAreCleared() {
        open()
        insert()
        val second = insert()
        insert()
        // a tap on the second point's marker selects it
        tap(second)
        // Zero-based, so 1 is the second of the three points.
        assertEquals(1, activity.viewModel.selectedIndex.value)
        assertEquals(View.VISIBLE, binding.fabSave.visibility)
        // moved to the centre of the map
        val centre = map.cameraPosition.target
        // Confirming this button moves the selected point to the camera centre in place, so the
        // list keeps its size and index 1 now holds the centre.
        confirm(binding.fabAdd)
        assertEquals(centre, points[1])
        // Confirming here removes the selected point and clears the selection, leaving two points.
        confirm(binding.fabSave)
        assertEquals(2, points.size)
        assertEquals(null, activity.viewModel.selectedIndex.value)
        // This one clears all points and every marker.
        confirm(binding.fabRemove)
        assertEquals(0, points.size)
        assertEquals(0, Renderer(map).markers.size)
    }

    @Test
    fun theScreensMenuSwitchesTheMapType() {
        open()
        activity.findViewById<Toolbar>(com.MpFish.ObreVia.R.id.toolbar).menu.performIdentifierAction(com.MpFish.ObreVia.R.id.map_type_terrain, 0)
        // Blocks until the LiveData holds terrain; the following idle lets the map observer apply
        // it.
        assertEquals(GoogleMap.MAP_TYPE_TERRAIN, activity.viewModel.mapType.await { it == GoogleMap.MAP_TYPE_TERRAIN })
        idle()
        assertEquals(GoogleMap.MAP_TYPE_TERRAIN, map.mapType)
    }

    @Test
    fun pointsAreSavedAsARoute() {
        open()
        val a = insert()
        val b = insert()
        val c = insert()
        // Confirming this button saves the three points as a route.
        confirm(binding.fabCenter)
        val repository = RouteViewModel(app)
        // the route's totals are written once all its points are in
        val route = repository.routeDao.getRoutes().await { it?.singleOrNull()?.distance ?: 0f > 0f }!!.single()
        // Three points give two legs; the route total is their sum.
        val total = (geo.GeoUtils.distance(a, b) + geo.GeoUtils.distance(b, c)).toFloat()
        assertEquals(3L, route.pointCount)
        assertEquals(total, route.distance, 0.01f)
        val saved = io { repository.routePointDao.getRoutePoints(route.id!!) }
        assertEquals(listOf(a, b, c), saved.map { LatLng(it.latitude, it.longitude) })
        // The last point's running total must equal the route's distance.
        assertEquals(total, saved.last().distanceTotal, 0.01f)
    }
}
