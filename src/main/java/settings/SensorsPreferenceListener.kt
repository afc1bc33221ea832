/*
 * A preference click listener that starts the sensor settings activity from the activity it was
 * built with.
 */
package settings

import android.app.Activity
import android.content.Intent
import androidx.preference.Preference
import com.obrevia.action.sensors.SensorSettingsActivity

/** Opens the sensor settings from the settings screen. */
class SensorsPreferenceListener(val activity: Activity) : Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean {
        activity.startActivity(Intent(activity, SensorSettingsActivity::class.java))
        // Returning true reports the click as handled to the preference framework.
        return true
    }
}
