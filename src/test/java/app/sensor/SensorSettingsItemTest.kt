package app.sensor

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.MpFish.ObreVia.R
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Test-only host: the sensor rows in a list with the toggle hook, as the sensor settings screen sets them up. */
class SensorRowHost : Activity() {
    val items = ItemAdapter<SensorSettingsItem>()
    lateinit var list: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        val fastAdapter = FastAdapter.with(items)
        fastAdapter.addEventHooks(listOf(SensorSettingsItem.ToggleClickEvent(PreferenceManager.getDefaultSharedPreferences(this))))
        list = RecyclerView(this).also { it.layoutManager = LinearLayoutManager(this); it.adapter = fastAdapter }
        list.itemAnimator = null // a changed row is rebound in its own holder
        setContentView(list)
    }
}

@RunWith(RobolectricTestRunner::class)
class SensorSettingsItemTest {
    private val host = Robolectric.buildActivity(SensorRowHost::class.java).setup().get()

    private fun sensor(name: String, key: String, on: Boolean) =
        SensorSettingsItem().apply { sensorName = name; prefKey = key; enabled = on }

    private fun row(position: Int): SensorSettingsItem.SensorViewHolder {
        shadowOf(Looper.getMainLooper()).idle()
        return host.list.findViewHolderForAdapterPosition(position) as SensorSettingsItem.SensorViewHolder
    }

    @Test
    fun rowShowsItemAndSwitchSavesState() {
        val speed = sensor("Speed", "speed_current", true)
        host.items.set(listOf(speed, sensor("Altitude", "altitude", false)))
        assertEquals("Speed", row(0).binding.labelView.text.toString())
        assertTrue(row(0).binding.switchView.isChecked)
        assertFalse(row(1).binding.switchView.isChecked)

        row(0).binding.switchView.performClick()

        assertFalse(speed.enabled)
        assertFalse(PreferenceManager.getDefaultSharedPreferences(host).getBoolean("speed_current_state", true))
    }

    @Test
    fun reboundRowShowsNewItem() {
        host.items.set(listOf(sensor("Speed", "speed_current", true)))
        val holder = row(0)
        host.items.set(listOf(sensor("Bearing", "bearing", false)))
        assertEquals("Bearing", row(0).binding.labelView.text.toString())
        assertFalse(row(0).binding.switchView.isChecked)
        assertEquals(holder, row(0))
    }
}
