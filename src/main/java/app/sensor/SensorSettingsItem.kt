/*
 * Builds draggable FastAdapter rows, each showing one sensor with an on/off switch, bound through
 * a SwitchBaseBinding. The view holder sets the item on the binding and flushes it at once, then
 * clears it on unbind. ToggleClickEvent attaches to each row's switch. On a click it writes the
 * switch's state to SharedPreferences under the item's prefKey plus "_state".
 */
package app.sensor

import android.content.SharedPreferences
import android.view.View
import androidx.core.content.edit
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.SwitchBaseBinding
import com.MpFish.ObreVia.R
import com.google.android.material.switchmaterial.SwitchMaterial
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.drag.IDraggable
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.listeners.ClickEventHook
import timber.log.Timber

class SensorSettingsItem() : AbstractItem<SensorSettingsItem.SensorViewHolder>(), IDraggable {

    /**
     * The adapter uses this id to tell this row kind apart from other item types.
     */
    override val type: Int get() = R.id.sensor_settings_item_view_simple_type
    override val layoutRes: Int get() = R.layout.sensor_settings_item_view
    var sensorName : String? = null
    var description : String? = null
    var prefKey : String? = null
    @JvmField var enabled = true

    /** Every row can be dragged to another place in the order. */
    override val isDraggable: Boolean get() = true

    /** A row for the sensor [type] titled [text], its switch on when [isChecked]. */
    constructor(identifier: Long, isChecked: Boolean, type: String, text: String) : this() {
        // The sensor type doubles as the preference key, so a row for type "accel" has its toggle
        // saved under "accel_state".
        this.identifier = identifier
        enabled = isChecked
        prefKey = type
        sensorName = text
    }

    /** The sensor type, as the stored order names it. */
    val key: String? get() = prefKey

    override fun getViewHolder(view: View): SensorViewHolder {
        // The !! throws if the inflated layout is not a data-binding layout.
        val binding = DataBindingUtil.bind<SwitchBaseBinding>(view)!!
        return SensorViewHolder(binding)
    }

    class SensorViewHolder(val binding : SwitchBaseBinding) : FastAdapter.ViewHolder<SensorSettingsItem>(binding.root) {
        override fun bindView(item: SensorSettingsItem, payloads: List<Any>) {
            binding.item = item
            // Applies the new item right away instead of on the next frame, so the row is current
            // before it is drawn.
            binding.executePendingBindings()
        }

        override fun unbindView(item: SensorSettingsItem) {
            // Drops the reference to the item when the row is recycled.
            binding.item = null
        }
    }

    class ToggleClickEvent(private val prefs : SharedPreferences): ClickEventHook<SensorSettingsItem>() {

        /**
         * Returning null for other holder types attaches no listener to them.
         */
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            if(viewHolder is SensorViewHolder) {
                return viewHolder.binding.switchView
            }
            return null
        }

        override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<SensorSettingsItem>, item: SensorSettingsItem) {
            Timber.i("toggle sensor ${item.sensorName} with position $position ")
            prefs.edit {
                // By the time onClick runs, the switch has already toggled, so isChecked is the
                // new state. A null prefKey yields the key "null_state".
                putBoolean(item.prefKey+"_state",(v as SwitchMaterial).isChecked)
            }
        }

    }

}
