/*
 * Runs Application.onCreate again after writing language, country and night-mode preferences. It
 * then checks the global state that onCreate sets up: the chooser and shortcut item lists, the
 * default Locale, AppCompat's night mode and the planted Timber tree. The second test calls
 * AppLauncher from the application context and reads the started intents from the shadow
 * application.
 */
package com.obrevia

import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceManager
import app.launch.AppLauncher
import app.logging.CrashlyticsTree
import app.shortcut.ChooserFilter
import app.shortcut.ShortcutCache
import com.MpFish.ObreVia.R
import com.solvivex.toolkitx.maps.activity.LocationActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import timber.log.Timber
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ApplicationTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theApplicationStartsToItsEnd() {
        assertTrue(app is Application)
        // commit writes synchronously, so the values are in place before onCreate reads them.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("language", "de").putString("country", "AT").putBoolean("night_mode", true).commit()
        // Robolectric already created the application before the preferences were written, so
        // onCreate is called again to apply them.
        app.onCreate()
        // onCreate fills the chooser list with exactly 11 items.
        assertEquals(11, ChooserFilter.items.size)
        assertEquals(app.getString(R.string.app_package_sky_calendar), ChooserFilter.items.first { it.itemResId == R.id.app_menu_sky_calendar }.packageName)
        assertTrue(ShortcutCache.items.any { it.itemResId == R.id.app_menu_map })
        assertTrue(ShortcutCache.items.any { it.itemResId == R.id.app_menu_share })
        // The stored "de" and "AT" become the process-wide default Locale.
        assertEquals(Locale("de", "AT"), Locale.getDefault())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(Timber.forest().any { it is CrashlyticsTree })
    }

    @Test
    fun theMapAndSettingsActionsStartFromTheApplication() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("custom_location", true)
            .putString("custom_location.lat", "45.1").putString("custom_location.lng", "13.6").commit()
        assertTrue(AppLauncher.handleItemClick(app, R.id.app_menu_map, "test"))
        // nextStartedActivity takes the oldest started intent off the queue, so the next call
        // reads the intent of the settings action.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(LocationActivity::class.java.name, intent.component!!.className)
        assertArrayEquals(doubleArrayOf(45.1, 13.6), intent.getDoubleArrayExtra("location_position"), 1e-9)
        // the settings action from the application too
        assertTrue(AppLauncher.handleItemClick(app, R.id.app_menu_settings, "test"))
        assertEquals(SettingsActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
