/*
 * Extends the library settings screen by attaching SensorsPreferenceListener to the preference
 * keyed sensors each time the activity resumes.
 */
package com.obrevia

import androidx.preference.Preference
import com.MpFish.ObreVia.R
import com.solvivex.toolkitx.core.fragment.SettingsFragment
import settings.SensorsPreferenceListener

class SettingsActivity : com.solvivex.toolkitx.core.activity.SettingsActivity() {

    override fun onResume() {
        super.onResume()
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_settings) as SettingsFragment
        val preference = fragment.findPreference<Preference>("sensors")
        // The ?. skips the assignment when no preference has key sensors.
        preference?.onPreferenceClickListener = SensorsPreferenceListener(this)
    }
}
