package com.obrevia

import android.os.Looper
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.MpFish.ObreVia.R
import com.google.android.material.switchmaterial.SwitchMaterial
import com.obrevia.action.sensors.SensorSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SensorSettingsTest {
    private val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    private fun open(): Pair<SensorSettingsActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(SensorSettingsActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.list)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        shadowOf(Looper.getMainLooper()).idle()
        return activity to list
    }

    private fun row(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    private fun label(list: RecyclerView, position: Int) = (row(list, position).findViewWithTag<TextView>(null) ?: row(list, position)).let {
        (list.findViewHolderForAdapterPosition(position)!!.itemView as android.view.ViewGroup).getChildAt(0) as TextView
    }.text.toString()

    @Test
    fun switchesAndOrderAreKeptAndShownAgain() {
        val (activity, list) = open()
        val names = activity.resources.getStringArray(R.array.sensor_name)
        assertEquals(names.size, list.adapter!!.itemCount)
        assertEquals(names[0], label(list, 0))

        // "Speed" is on by default: switching it off saves its state
        row(list, 0).findViewById<SwitchMaterial>(R.id.switchView)?.performClick()
            ?: (row(list, 0) as android.view.ViewGroup).getChildAt(1).performClick()
        assertFalse(prefs.getBoolean("speed_current_state", true))

        // dragging the first row down two places
        activity.itemTouchOnMove(0, 2)
        val order = prefs.getString("sensors_order_json", null)!!
        assertTrue(order, order.startsWith("[\\"speed_average\\",\\"speed_max\\",\\"speed_current\\""))

        val (_, reopened) = open()
        assertEquals(names[1], label(reopened, 0))
        assertEquals(names[0], label(reopened, 2))
        assertFalse(((reopened.findViewHolderForAdapterPosition(2)!!.itemView as android.view.ViewGroup).getChildAt(1) as SwitchMaterial).isChecked)
    }
}
