/*
 * Starts the location picker. When the custom_location switch is on and a coordinate is stored
 * under that key, the picker gets it as a two-element latitude, longitude array.
 */
package app.location2

import android.app.Activity
import android.content.Intent
import androidx.preference.PreferenceManager
import actions.ActionRunnable
import com.solvivex.toolkitx.maps.activity.LocationActivity
import preferences.LocationPrefs

/** Opens the location picker, at the place chosen last when there is one. */
object MapPickerLauncher {
    val openMap: ActionRunnable = { context, _, _ ->
        val intent = Intent(context, LocationActivity::class.java)
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        if (prefs.getBoolean("custom_location", false)) {
            LocationPrefs.getLatLng(prefs, "custom_location")?.let {
                intent.putExtra("location_position", doubleArrayOf(it.latitude, it.longitude))
            }
        }
        if (context !is Activity) {
            // A context that is not an Activity has no task to join, so the picker needs its own.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
