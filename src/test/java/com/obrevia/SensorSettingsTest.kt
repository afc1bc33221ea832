package com.obrevia

import android.os.Looper
import android.view.View
import android.view.ViewGroup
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
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        shadowOf(Looper.getMainLooper()).idle()
        return activity to list
    }

    private fun row(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView as ViewGroup

    private fun label(list: RecyclerView, position: Int) = (row(list, position).getChildAt(0) as TextView).text.toString()

    private fun switch(list: RecyclerView, position: Int) = row(list, position).getChildAt(2) as SwitchMaterial

    @Test
    fun switchesAndOrderAreKeptAndShownAgain() {
        val (activity, list) = open()
        val names = activity.resources.getStringArray(R.array.sensor_name)
        assertEquals(names.size, list.adapter!!.itemCount)
        assertEquals(names[0], label(list, 0))
        assertTrue(switch(list, 0).isChecked)

        // the first sensor is on by default: switching it off saves its state
        switch(list, 0).performClick()
        assertFalse(prefs.getBoolean("speed_current_state", true))

        // dragging the first row down two places saves the new order
        activity.itemTouchOnMove(0, 2)
        val order = prefs.getString("sensors_order_json", null)!!
        assertTrue(order, order.startsWith("[\"speed_average\",\"speed_max\",\"speed_current\""))

        val (_, reopened) = open()
        assertEquals(names[1], label(reopened, 0))
        assertEquals(names[0], label(reopened, 2))
        assertFalse(switch(reopened, 2).isChecked)
    }
}
