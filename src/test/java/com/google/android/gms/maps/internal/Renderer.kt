package com.google.android.gms.maps.internal

import android.graphics.PointF
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.google.android.gms.maps.model.LatLng
import org.robolectric.Shadows.shadowOf
import streetview.MapHost
import java.time.Duration

/** What the map stand-in holds and shows, read as a test would look at the map. */
class Renderer(map: MapHost) {
    /**
     * The cast throws ClassCastException unless the host's delegate is a GoogleMapImpl.
     */
    private val impl = map.delegate as GoogleMapImpl

    /** The markers as (position, title). */
    val markers get() = impl.markers.map { it.position to it.title }

    /** The visible lines as (colour, points). */
    val lines get() = impl.polylines.filter { it.visible }.map { it.color to it.points }

    /** Where the shown info window is on the map's view, null while none is shown. */
    val infoWindow get() = impl.infoWindowMarker?.let { impl.view.infoWindowBox() }

    /** Where a place is on the map's view. */
    fun point(latLng: LatLng): PointF = impl.toScreen(latLng)
}

/** Taps the map's view at a pixel, or holds it there past the long-press timeout. */
fun touch(view: View, x: Float, y: Float, long: Boolean = false) {
    // Both events share one down time, so the view reads them as a single gesture.
    val downTime = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
        if (long && action == MotionEvent.ACTION_DOWN) {
            // Idling the main looper past the long-press timeout lets the pending long-press
            // callback run before ACTION_UP arrives. The extra 100 ms keeps it clear of the
            // boundary.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        }
    }
}
