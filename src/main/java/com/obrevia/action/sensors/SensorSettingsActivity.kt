/*
 * Builds the trip computer's sensor list, where each sensor can be switched on or off and dragged
 * into a new order. The on/off state of each sensor lives in shared preferences under
 * "<type>_state", and the order is stored as one JSON array under "sensors_order_json". onCreate
 * reads the type and name string arrays, reads each saved state, and sorts the items by the saved
 * order before handing them to the item adapter. Every drag step rewrites the stored order from
 * the adapter's current items, so the next onCreate rebuilds the list in the order the user left
 * it.
 */
package com.obrevia.action.sensors

import android.content.SharedPreferences
import android.os.Bundle
import android.view.Menu
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.MpFish.ObreVia.R
import com.google.gson.Gson
import com.solvivex.toolkitx.core.activity.StandardActivity
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.drag.ItemTouchCallback
import com.mikepenz.fastadapter.drag.SimpleDragCallback
import app.sensor.SensorSettingsItem as Sensor
import timber.log.Timber

/**
 * Receives the drag callbacks from SimpleDragCallback; of these, only itemTouchOnMove does any
 * work.
 */
class SensorSettingsActivity : StandardActivity(), ItemTouchCallback {

    lateinit var mFastAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>>
    lateinit var mItemAdapter: ItemAdapter<Sensor>
    lateinit var sensorTypeList: Array<String>
    lateinit var sensorNameList: Array<String>
    lateinit var sharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        // createFastAdapter also assigns mItemAdapter, so it must run before mItemAdapter.set
        // further down.
        mFastAdapter = createFastAdapter()
        mFastAdapter.addEventHooks(listOf(Sensor.ToggleClickEvent(sharedPreferences)))
        val list = findViewById<RecyclerView>(R.id.list)
        list.itemAnimator = DefaultItemAnimator()
        list.adapter = mFastAdapter
        sensorTypeList = resources.getStringArray(R.array.sensor_type)
        sensorNameList = resources.getStringArray(R.array.sensor_name)
        val gson = Gson()
        // When nothing is saved yet, the default order is the resource array of types itself,
        // serialized the same way.
        val json = sharedPreferences.getString("sensors_order_json", gson.toJson(sensorTypeList))
        val sensorOrder = gson.fromJson(json, Array<String>::class.java)
        // Types are paired with names by index, so sensor_name must have at least as many entries
        // as sensor_type or the lookup throws. An item's identifier is its index in the resource
        // array, not its place in the sorted list.
        val sensorList = sensorTypeList
            .mapIndexed { index, element ->
                val isChecked = sharedPreferences.getBoolean(
                    "${element}_state",
                    arrayOf(
                        "route_speed_avr",
                        "route_odometer",
                        "route_duration",
                        "speed_current",
                        "speed_average",
                        "odometer",
                        "altitude",
                        "accuracy",
                        "bearing"
                    ).contains(element)
                )
                val description = sensorNameList[index]
                Sensor(
                    identifier = index.toLong(),
                    isChecked = isChecked,
                    type = element,
                    text = description
                )
            }
            .sortedWith(SensorOrderComparator(sensorOrder))

        mItemAdapter.set(sensorList)

        val touchCallback = SimpleDragCallback(this)
        val touchHelper = ItemTouchHelper(touchCallback)

        touchHelper.attachToRecyclerView(list)

        // Saved adapter state is applied only after the items have been set.
        mFastAdapter.withSavedInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        mFastAdapter.saveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override val layoutResId: Int get() = R.layout.activity_sensor_settings

    override val hasDrawer: Boolean get() = false

    override val screenName: String get() = "trip_computer_settings"

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    /**
     * Wraps a single ItemAdapter, so adapter positions and item-adapter positions are the same.
     */
    private fun createFastAdapter(): FastAdapter<IItem<out RecyclerView.ViewHolder>> {
        mItemAdapter = ItemAdapter()
        val list = listOf(mItemAdapter)
        val adapter: FastAdapter<IItem<out RecyclerView.ViewHolder>> = FastAdapter.with(
            list
        )
        return adapter
    }

    override fun itemTouchStartDrag(viewHolder: RecyclerView.ViewHolder) = Unit

    override fun itemTouchStopDrag(viewHolder: RecyclerView.ViewHolder) = Unit

    /**
     * Each move swaps in a neighbour next to the dragged item. For [A,B,C,D] with fromPosition 1
     * and toPosition 3, move(2,1) gives [A,C,B,D] and move(3,2) gives [A,C,D,B], so B lands at 3
     * and C and D each shift up by one.
     */
    override fun itemTouchOnMove(fromPosition: Int, toPosition: Int): Boolean {
        // move one step at a time so every item in between shifts by one position
        if (fromPosition < toPosition) {
            for (position in fromPosition + 1..toPosition) {
                mItemAdapter.move(position, position - 1)
            }
        } else {
            for (position in fromPosition - 1 downTo toPosition) {
                mItemAdapter.move(position, position + 1)
            }
        }
        val gson = Gson()
        // The saved order is a complete list of keys, taken after the moves on every drag step,
        // not only on drop.
        val collection = mItemAdapter.adapterItems.map { it.key }
        val order = gson.toJson(collection).also {
            Timber.i("save new sensors order - $it")
        }
        sharedPreferences
            .edit()
            .putString("sensors_order_json", order)
            .apply()
        return true
    }

    override fun itemTouchDropped(fromPosition: Int, toPosition: Int) = Unit


    private class SensorOrderComparator(private val sensorOrder: Array<String>) : Comparator<Sensor> {

        /**
         * indexOf returns -1 for a key missing from the saved order. Such items sort ahead of
         * every saved key, for example a sensor added after the order was stored.
         */
        override fun compare(left: Sensor, right: Sensor): Int {
            val position1 = sensorOrder.indexOf(left.key)
            val position2 = sensorOrder.indexOf(right.key)
            return compareValues(position1, position2)
        }
    }

}
