/*
 * Checks the sensor settings list: the rows follow the sensor_name array with switches on, a
 * long-press drag reorders them, and a switch saves its state. Both the order and the switch state
 * are written to default shared preferences and survive reopening the screen. It also checks that
 * the main screen's sensor tiles follow the saved order. Rows are found by adapter position, so
 * the list must be measured and laid out before any row is read. The helpers treat a row's first
 * child as its label and its third child as its switch.
 */
package com.obrevia

import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.closeDatabase
import app.freshViewModelFactory
import app.io
import app.route.RouteViewModel
import com.MpFish.ObreVia.R
import com.google.android.material.switchmaterial.SwitchMaterial
import com.obrevia.action.sensors.SensorSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SensorSettingsTest {
    /**
     * The same default preferences the screen writes; the test reads its keys directly.
     */
    private val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    private fun open(): Pair<SensorSettingsActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(SensorSettingsActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.list)
        layout(list)
        return activity to list
    }

    private fun layout(list: RecyclerView) {
        shadowOf(Looper.getMainLooper()).idle()
        // Rows get no size on their own here; a fixed 1080×4000 exact layout gives every row a
        // view holder. The idles before and after apply adapter data and run posted work.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Holds the first row until its drag starts, moves the finger down [rows] rows, one at a time, and lets go. */
    private fun dragFirstRow(list: RecyclerView, rows: Int) {
        // Each step of the drag is one row's height, which assumes equal row heights.
        val height = row(list, 0).height
        // All events share one down time, so they form a single gesture.
        val downTime = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) {
            // x 540 is the middle of the 1080-wide list.
            val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, 540f, y, 0)
            list.dispatchTouchEvent(event)
            event.recycle()
        }
        touch(MotionEvent.ACTION_DOWN, height / 2f)
        // Holding past the long-press timeout plus 100 ms starts the drag without any move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        for (row in 1..rows) {
            // y = height × (row + 0.6) puts the finger 0.6 of a row into the target; with a 100 px
            // row and rows = 2 it moves to 160, then 260, and lifts at 260.
            touch(MotionEvent.ACTION_MOVE, height * (row + 0.6f))
            // Relaying out after each move lets the swapped rows settle before the next step.
            layout(list)
        }
        touch(MotionEvent.ACTION_UP, height * (rows + 0.6f))
        layout(list)
    }

    /**
     * Throws if the position has no view holder, for example when the list was not laid out.
     */
    private fun row(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView as ViewGroup

    private fun label(list: RecyclerView, position: Int) = (row(list, position).getChildAt(0) as TextView).text.toString()

    private fun switch(list: RecyclerView, position: Int) = row(list, position).getChildAt(2) as SwitchMaterial

    /**
     * Collects the texts of all TextViews, depth first and in child order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Before
    @After
    fun reset() {
        closeDatabase()
        freshViewModelFactory()
    }

    @Test
    fun dragAndSwitchesAreKeptAndTheMainScreenFollows() {
        val (activity, list) = open()
        val names = activity.resources.getStringArray(R.array.sensor_name)
        assertEquals(names.size, list.adapter!!.itemCount)
        assertEquals(names[0], label(list, 0))
        assertTrue(switch(list, 0).isChecked)

        // dragging the first row down two places saves the new order
        dragFirstRow(list, 2)
        val order = prefs.getString("sensors_order_json", null)!!
        // The message argument prints the whole stored JSON if the prefix does not match.
        assertTrue(order, order.startsWith("[\"speed_average\",\"speed_max\",\"speed_current\""))

        // the main screen's trip values follow it: average speed, then speed
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // One GPS fix with speed 10 gives the main screen trip values to show.
        io { RouteViewModel(RuntimeEnvironment.getApplication()).updateLocation(Location(LocationManager.GPS_PROVIDER).apply { speed = 10f; time = System.currentTimeMillis() }) }
        var tiles = emptyList<String>()
        // Polls up to 250 times, 20 ms apart, until the main screen's sensor list shows any text
        // that is a sensor name.
        repeat(250) { if (tiles.isEmpty()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle(); tiles = texts(main.dataBinding.sensorList).filter { it in names } } }
        assertEquals(listOf(names[1], names[0]), tiles.take(2))

        // the dragged sensor is on by default: switching it off saves its state
        switch(list, 2).performClick()
        // The default passed is true, so false proves a value was written.
        assertFalse(prefs.getBoolean("speed_current_state", true))

        // A new activity reads the stored order and states back from preferences.
        val (_, reopened) = open()
        assertEquals(names[1], label(reopened, 0))
        assertEquals(names[0], label(reopened, 2))
        assertFalse(switch(reopened, 2).isChecked)
    }
}
