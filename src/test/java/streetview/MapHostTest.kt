package streetview

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A screen holding nothing but a map fragment. */
class MapTestActivity : FragmentActivity() {
    val fragment = SupportMapFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = 1 })
        supportFragmentManager.beginTransaction().add(1, fragment).commitNow()
    }
}

@RunWith(RobolectricTestRunner::class)
class MapHostTest {
    private lateinit var map: MapHost
    private lateinit var view: View

    @Before
    fun open() {
        val fragment = Robolectric.buildActivity(MapTestActivity::class.java).setup().get().fragment
        var ready: MapHost? = null
        fragment.getMapAsync { ready = it }
        shadowOf(Looper.getMainLooper()).idle()
        map = ready!!
        view = fragment.requireView()
        // 512 px at zoom 2 show a half of the world's width
        view.layout(0, 0, 512, 512)
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(0.0, 0.0), 2f))
    }

    private fun touch(action: Int, x: Float, y: Float, downTime: Long) {
        val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    private fun tap(x: Float, y: Float) {
        val downTime = SystemClock.uptimeMillis()
        touch(MotionEvent.ACTION_DOWN, x, y, downTime)
        touch(MotionEvent.ACTION_UP, x, y, downTime)
    }

    @Test
    fun tapReachesMapClickListenerAtTheTappedPoint() {
        var clicked: LatLng? = null
        map.setMapClickListener(MapHost.MapClickListener { clicked = it })
        tap(256f + 128f, 256f - 128f)
        // a quarter of the view east of the centre is 45 degrees east; a quarter north, 40.98 north
        assertEquals(45.0, clicked!!.longitude, 1e-6)
        assertEquals(40.979898, clicked!!.latitude, 1e-6)
    }

    @Test
    fun longPressReachesLongClickListener() {
        var pressed: LatLng? = null
        var clicked: LatLng? = null
        map.setOnMapClickListener { clicked = it }
        map.setMapLongClickListener(MapHost.OnMapLongClickListener { pressed = it })
        val downTime = SystemClock.uptimeMillis()
        touch(MotionEvent.ACTION_DOWN, 128f, 256f, downTime)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        touch(MotionEvent.ACTION_UP, 128f, 256f, downTime)
        assertEquals(LatLng(0.0, -45.0), pressed)
        assertNull(clicked)
    }

    @Test
    fun tapOnMarkerReachesMarkerClickListener() {
        val added = map.addMarker(MarkerOptions().position(LatLng(10.0, 20.0)).title("Harbour"))
        var clickedMarker: Marker? = null
        var clickedMap: LatLng? = null
        map.setOnMarkerClickListener(GoogleMap.OnMarkerClickListener { clickedMarker = it; true })
        map.setOnMapClickListener { clickedMap = it }
        map.moveCamera(CameraUpdateFactory.newLatLng(LatLng(10.0, 20.0)))
        tap(260f, 250f)
        assertEquals(added, clickedMarker)
        assertEquals("Harbour", clickedMarker!!.title)
        assertNull(clickedMap)
    }

    @Test
    fun dragMovesCameraAndFiresCameraIdle() {
        val reasons = mutableListOf<Int>()
        var idle = 0
        map.setOnCameraMoveStartedListener { reasons.add(it) }
        map.setCameraListener(MapHost.CameraChangeListener { idle++ })
        val downTime = SystemClock.uptimeMillis()
        touch(MotionEvent.ACTION_DOWN, 256f, 256f, downTime)
        touch(MotionEvent.ACTION_MOVE, 192f, 256f, downTime)
        touch(MotionEvent.ACTION_MOVE, 128f, 256f, downTime)
        assertEquals(0, idle)
        touch(MotionEvent.ACTION_UP, 128f, 256f, downTime)
        assertEquals(45.0, map.cameraPosition.target.longitude, 1e-6)
        assertEquals(listOf(1), reasons)
        assertEquals(1, idle)
    }

    @Test
    fun visibleRegionFollowsCameraAndViewSize() {
        val bounds = map.projection.visibleRegion.latLngBounds
        assertEquals(-66.513260, bounds.southwest.latitude, 1e-6)
        assertEquals(-90.0, bounds.southwest.longitude, 1e-6)
        assertEquals(90.0, bounds.northeast.longitude, 1e-6)
        map.moveCamera(CameraUpdateFactory.zoomTo(3f))
        assertEquals(45.0, map.projection.visibleRegion.latLngBounds.northeast.longitude, 1e-6)
        view.layout(0, 0, 256, 512)
        assertEquals(22.5, map.projection.visibleRegion.latLngBounds.northeast.longitude, 1e-6)
    }

    @Test
    fun mapTypeIsKept() {
        map.setMode(GoogleMap.MAP_TYPE_TERRAIN)
        assertEquals(GoogleMap.MAP_TYPE_TERRAIN, map.delegate.mapType)
        map.mapType = GoogleMap.MAP_TYPE_HYBRID
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map.mapType)
    }

    @Test
    fun myLocationButtonMovesCameraToDeviceFix() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 55.75; longitude = 37.62 }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(fix)
        var pressed = false
        map.setMyLocationButtonListener(MapHost.LocationButtonListener { pressed = true; false })
        map.setMyLocationEnabled(true)
        // the button sits 12 dp in from the top right, 40 dp square
        tap(512f - 32f, 32f)
        assertEquals(true, pressed)
        assertEquals(LatLng(55.75, 37.62), map.cameraPosition.target)
    }
}
