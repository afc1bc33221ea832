/*
 * Reads values through two LiveData sources. SettingsViewModel exposes the remote config defaults
 * as a map keyed by full setting names. IntPreferenceLiveData yields its default until the key is
 * written and then follows the stored value.
 */
package app.remoteconfig

import androidx.preference.PreferenceManager
import app.await
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RemoteSettingsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theSettingsComeFromTheRemoteConfigDefaults() {
        val settings = SettingsViewModel(app).settings.await { !it.isNullOrEmpty() }!!
        assertEquals("4", settings["com.MpFish.ObreVia.adScreenInterval"])
        assertEquals("ca-app-pub-3940256099942544/1033173712", settings["com.MpFish.ObreVia.screenPrimary"])
    }

    @Test
    fun aPreferenceLiveDataFollowsItsKey() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(app)
        val mapType = IntPreferenceLiveData(preferences, "mapType", 1)
        // Nothing is stored under "mapType" yet, so the default 1 is delivered.
        assertEquals(1, mapType.await())
        preferences.edit().putInt("mapType", 4).apply()
        // The wait is for the value 4 specifically, not for the first value delivered, because
        // apply writes asynchronously.
        assertEquals(4, mapType.await { it == 4 })
    }
}
