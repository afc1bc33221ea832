/*
 * Robolectric tests for the location picker screen in its map and web modes. open builds
 * LocationActivity, idles the main looper and lays out the map fragment's view at 512 by 512, so
 * taps and the camera have a known centre. map fetches the MapHost through getMapAsync. Tests
 * drive the screen through map taps, menu items, dialogs and simulated fixes. They then check the
 * activity result, the saved preferences and the camera; camera and map type are stored under the
 * MAP_VIEW prefix so a new screen restores them.
 */
package com.solvivex.toolkitx.maps.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceManager
import com.MpFish.ObreVia.R
import com.google.android.gms.maps.internal.touch
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.material.snackbar.Snackbar
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import app.freshViewModelFactory
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import streetview.MapHost

@RunWith(RobolectricTestRunner::class)
class LocationPickerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    private val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Resets the view model factory before each test so view models are made for this test's
     * application.
     */
    @Before
    fun fresh() = freshViewModelFactory()

    private fun open(intent: Intent = Intent(app, LocationActivity::class.java)): LocationActivity {
        val activity = Robolectric.buildActivity(LocationActivity::class.java, intent).setup().get()
        idle()
        // A 512 by 512 layout puts the view's centre at 256, 256, where the tap test expects the
        // camera's place.
        activity.mapFragment!!.requireView().layout(0, 0, 512, 512)
        return activity
    }

    private fun map(activity: LocationActivity): MapHost {
        var map: MapHost? = null
        // The callback runs on idle; map!! fails if it has not run by then.
        activity.mapFragment!!.getMapAsync { map = it }
        idle()
        return map!!
    }

    private fun tap(activity: LocationActivity, x: Float, y: Float) {
        touch(activity.mapFragment!!.requireView(), x, y)
        idle()
    }

    private fun fix(lat: Double, lng: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        // Stamped with the current wall and elapsed clocks, so the fix's age is near zero when it
        // is delivered.
        latitude = lat; longitude = lng; accuracy = 5f; time = System.currentTimeMillis()
        elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    }

    @Test
    fun opensAtTheSavedCameraAndATapReturnsThePlace() {
        val prefix = "com.solvivex.toolkitx.maps.activity.LocationActivity.MAP_VIEW"
        // Latitude and longitude are saved as strings and zoom as a float under the MAP_VIEW
        // prefix; the screen must open with its camera there.
        prefs.edit().putString("$prefix.lat", "-41.28").putString("$prefix.lng", "174.77").putFloat("$prefix.zoom", 12f).commit()
        val activity = open()
        val map = map(activity)
        assertEquals(-41.28, map.cameraPosition.target.latitude, 1e-6)
        assertEquals(12f, map.cameraPosition.zoom)

        // a tap in the middle of the map picks the camera's place
        tap(activity, 256f, 256f)
        val result = shadowOf(activity)
        assertEquals(200, result.resultCode)
        val position = result.resultIntent.getDoubleArrayExtra("location_position")!!
        // The result holds the picked latitude first; it is checked to 1e-4 against the camera
        // target the centre tap maps to.
        assertEquals(-41.28, position[0], 1e-4)
        assertTrue(prefs.getBoolean("custom_location", false))
        // A marker is placed at the pick. In the text below the minutes are truncated: 0.28 × 60 =
        // 16.8 shows as 16' and 0.77 × 60 = 46.2 as 46'.
        assertNotNull(activity.marker)
        // the hemisphere letters carry the signs
        assertEquals("41°16' S, 174°46' E", activity.myPositionView.text.toString())
    }

    @Test
    fun theSearchFindsNoPlaceAndNothingIsPicked() {
        val activity = open()
        activity.findViewById<View>(R.id.fab_search).performClick()
        // The search button starts the autocomplete screen for a result; its intent is then
        // replayed in a built AutocompleteActivity.
        val search = shadowOf(activity).nextStartedActivityForResult
        assertEquals(4892, search.requestCode)
        val searchScreen = Robolectric.buildActivity(AutocompleteActivity::class.java, search.intent).setup().get()
        assertEquals(AutocompleteActivity.RESULT_ERROR, shadowOf(searchScreen).resultCode)
        // That screen ends with RESULT_ERROR, and handing the error back must leave the picker
        // with no result set.
        shadowOf(activity).receiveResult(search.intent, AutocompleteActivity.RESULT_ERROR, shadowOf(searchScreen).resultIntent)
        idle()
        assertNull(shadowOf(activity).resultIntent)
    }

    @Test
    fun manualEntryAndMapTypeMenu() {
        val activity = open()
        shadowOf(activity).clickMenuItem(R.id.map_manual_location)
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The entered coordinates must come back unchanged in location_position once the positive
        // button is pressed.
        dialog.findViewById<EditText>(R.id.manual_latitude)!!.setText("-33.9")
        dialog.findViewById<EditText>(R.id.manual_longitude)!!.setText("18.4")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertArrayEquals(doubleArrayOf(-33.9, 18.4), shadowOf(activity).resultIntent.getDoubleArrayExtra("location_position"), 1e-9)

        // The chosen type must be applied to the map, saved under MAP_VIEW.type and restored by a
        // newly opened screen.
        shadowOf(activity).clickMenuItem(R.id.map_type_satellite)
        idle()
        assertEquals(4, map(activity).mapType)
        assertEquals(4, prefs.getInt("com.solvivex.toolkitx.maps.activity.LocationActivity.MAP_VIEW.type", 0))
        assertEquals(4, map(open()).mapType)
    }

    @Test
    fun theDeviceFixMovesTheCameraAndResetReturnsToIt() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Manual mode with a saved custom place of 10, 10; a device fix arriving then must not
        // replace the pick.
        prefs.edit().putBoolean("custom_location", true).putString("custom_location.lat", "10.0").putString("custom_location.lng", "10.0").commit()
        val activity = open()
        shadowOf(locationManager).simulateLocation(fix(47.5, 19.04))
        idle()
        // manual mode: the fix is kept but the picked place stays
        assertTrue(activity.viewModel.isManualLocation)

        shadowOf(activity).clickMenuItem(R.id.map_reset_location)
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(prefs.getBoolean("custom_location", true))
        shadowOf(locationManager).simulateLocation(fix(47.5, 19.04))
        idle()
        assertEquals(47.5, map(activity).cameraPosition.target.latitude, 1e-6)
        assertTrue(prefs.getString("recent_location", "")!!.contains("47.5"))
    }

    @Test
    fun refusedPermissionAndGpsOffLeadToTheirSettings() {
        // With GPS off, the screen opens a dialog at start whose positive button leads to the
        // location source settings.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val activity = open()
        val gps = ShadowDialog.getLatestDialog() as AlertDialog
        gps.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        // A denied result (-1) for fine location shows a snackbar, and its action opens this app's
        // details settings.
        activity.onRequestPermissionsResult(0, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(-1))
        idle()
        val snackbarText = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals(activity.getString(R.string.text_permission_location_disabled), snackbarText.text.toString())
        activity.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun theWebModeLoadsItsPage() {
        val activity = Robolectric.buildActivity(LocationActivity::class.java,
            Intent(app, LocationActivity::class.java).putExtra("view", "web")).setup().get()
        // lastLoadData is the HTML handed to the WebView: it must carry a zoom of 10 and no longer
        // contain the options placeholder.
        val page = shadowOf(activity.findViewById<WebView>(R.id.webview_map)).lastLoadData.data
        assertTrue(page.contains("\"zoom\":10"))
        assertFalse(page.contains("{GOOGLE_MAPS_OPTIONS}"))
    }
}
