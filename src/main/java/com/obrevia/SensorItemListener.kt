package com.obrevia

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.listeners.LongClickEventHook
import app.map.ui.SensorDataItem

/**
 * Long-click hook on the frame of a sensor item; always consumes the event.
 */
open class SensorItemListener : LongClickEventHook<SensorDataItem>() {
    public override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
        return (viewHolder as SensorDataItem.ViewHolder).binding.frame
    }

    /**
     * Always returns true, so the long press is consumed and no click follows it, whatever the
     * unit.
     */
    public override fun onLongClick(view: View, position: Int, fastAdapter: FastAdapter<SensorDataItem>, sensorDataItem: SensorDataItem): Boolean {
        val unit: String? = sensorDataItem.unit
        if (unit == "route_speed_avr") {
            // no action for the average route speed sensor
        }
        return true
    }
}
