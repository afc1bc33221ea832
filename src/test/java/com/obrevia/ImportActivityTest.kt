/*
 * Opens ImportActivity on a GPX file and on a content link. It checks the title shown for each.
 * For the file, it presses start and reads the imported data back through RouteViewModel. The
 * GPX's track becomes one ROUTE with three points and computed totals, and its waypoint becomes
 * one POINT.
 */
package com.obrevia

import app.closeDatabase
import app.freshViewModelFactory
import android.content.Intent
import android.net.Uri
import app.await
import app.io
import app.route.RouteViewModel
import com.obrevia.database.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImportActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun open() {
        // lifecycle keeps the first test's application in its static view model factory
        freshViewModelFactory()
        // Clears the database singleton, so the import writes into a database opened for this
        // test's application.
        AppDatabase.INSTANCE = null
    }

    @After
    fun close() {
        closeDatabase()
    }

    @Test
    fun importOfAGpxFileCreatesItsPointAndRoute() {
        val file = File(app.cacheDir, "lake.gpx")
        // One waypoint and one track of three points, each point 0.001 degrees north of the one
        // before and 10 s after it, at heights 100, 101 and 102.
        file.writeText("""<?xml version="1.0" encoding="UTF-8"?>
            <gpx version="1.1" creator="test" xmlns="http://www.topografix.com/GPX/1/1">
              <wpt lat="50.5" lon="20.5"><name>Harbour</name><desc>Boat ramp</desc><time>2024-05-01T10:00:00Z</time></wpt>
              <trk><name>Lake loop</name><desc>Morning</desc><trkseg>
                <trkpt lat="50.0" lon="20.0"><ele>100</ele><time>2024-05-01T10:00:00Z</time></trkpt>
                <trkpt lat="50.001" lon="20.0"><ele>101</ele><time>2024-05-01T10:00:10Z</time></trkpt>
                <trkpt lat="50.002" lon="20.0"><ele>102</ele><time>2024-05-01T10:00:20Z</time></trkpt>
              </trkseg></trk>
            </gpx>""")
        val intent = Intent(Intent.ACTION_VIEW, Uri.fromFile(file))
        val activity = Robolectric.buildActivity(ImportActivity::class.java, intent).setup().get()
        // The title shows the file's last path segment.
        assertEquals("lake.gpx", activity.dataBinding.titleText.text.toString())

        // The import runs asynchronously from here, so every later read waits for its data.
        activity.dataBinding.startButton.performClick()

        val repository = RouteViewModel(app)
        // the track's totals are written once all its points are in
        val track = repository.routeDao.getRoutes().await { it?.singleOrNull()?.duration ?: 0L > 0L }!!.single()
        assertEquals("Lake loop", track.name)
        assertEquals("Morning", track.text)
        val points = io { repository.routePointDao.getRoutePoints(track.id!!) }
        assertEquals(listOf(100.0, 101.0, 102.0), points.map { it.altitude })
        // Two steps of 0.001 degrees of latitude, about 111.3 m each, add up to about 222.6 m.
        assertEquals(222.6f, track.distance, 1f)
        // The first and last track points lie 20 s apart.
        assertEquals(20_000L, track.duration)
        val harbour = repository.routeDao.getPointRoutes().await { it?.size == 1 }!!.single()
        assertEquals(50.5, harbour.latitude, 0.0)
        assertEquals("Harbour" to "Boat ramp", harbour.name to harbour.text)
        // The waypoint's route holds a single point that carries the waypoint's name.
        assertEquals("Harbour", io { repository.routePointDao.getRoutePoints(harbour.id!!) }.single().name)
        // the screen is ready for the next file
        activity.viewModel.visible.await { it == false }
    }

    @Test
    fun aContentLinkWithoutANameFromItsProviderShowsItsLastSegment() {
        // No provider answers this authority, so no display name comes back and the title falls
        // back to the link's last path segment.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("content://com.example.files/document/lake.gpx"))
        val activity = Robolectric.buildActivity(ImportActivity::class.java, intent).setup().get()
        assertEquals("lake.gpx", activity.dataBinding.titleText.text.toString())
    }
}
