/*
 * Exercises the settings screen: its action bar and options menu, every preference row, and the
 * night-mode and language preferences. The activity and its SettingsFragment are built as fields,
 * so each test gets a fresh screen after freshViewModelFactory has run. click performs a
 * preference click, idles the main looper and returns the next intent recorded by Robolectric's
 * activity shadow, or null. Recorded intents are taken one at a time, so each check reads the
 * intent started by the action just before it.
 */
package com.obrevia

import android.content.Intent
import app.freshViewModelFactory
import android.os.Looper
import android.provider.Settings
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceManager
import com.MpFish.ObreVia.R
import com.obrevia.action.sensors.SensorSettingsActivity
import com.solvivex.toolkitx.core.fragment.SettingsFragment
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
class SettingsScreenTest {
    /**
     * Field initialisers run in order, so let makes the factory reset happen before the activity
     * is built.
     */
    private val activity = freshViewModelFactory().let { Robolectric.buildActivity(SettingsActivity::class.java).setup().get() }
    /**
     * The cast fails if the container holds another fragment type.
     */
    private val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_settings) as SettingsFragment

    private fun click(key: String): Intent? {
        fragment.findPreference<Preference>(key)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Taking the intent removes it from the shadow's queue, so later calls only see later
        // starts.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun toolbarAndOptionsMenuActOnTheirIds() {
        assertEquals("ObreVia", activity.supportActionBar!!.title)
        // Masks the display options to test the home-as-up bit alone.
        assertTrue(activity.supportActionBar!!.displayOptions and androidx.appcompat.app.ActionBar.DISPLAY_HOME_AS_UP != 0)

        shadowOf(activity).clickMenuItem(R.id.app_menu_share)
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // Share is wrapped in a chooser; the actual send intent is its EXTRA_INTENT, whose text
        // must begin with the store page link with a referrer.
        val send = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("https://play.google.com/store/apps/details?id=com.MpFish.ObreVia&referrer=utm_source%3Dshared"))

        shadowOf(activity).clickMenuItem(R.id.app_menu_rate)
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.startsWith("https://play.google.com/store/apps/details?id=com.MpFish.ObreVia"))

        shadowOf(activity).clickMenuItem(R.id.app_menu_privacy)
        // Privacy is also a chooser, whose inner intent's data is the privacy_url string.
        val privacy = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(activity.getString(R.string.privacy_url), privacy.dataString)

        shadowOf(activity).clickMenuItem(R.id.app_menu_version)
        val version = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, version.action)
        // Version opens the system details page with a package: scheme URI.
        assertEquals("package:com.MpFish.ObreVia", version.dataString)

        shadowOf(activity).clickMenuItem(R.id.app_menu_settings)
        // Settings is started for a result with request code 10501 and targets this same activity.
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SettingsActivity::class.java.name, settings.intent.component!!.className)
        assertEquals(10501, settings.requestCode)
    }

    @Test
    fun everyPreferenceShowsAndActs() {
        // Each key must exist and have a non-empty title; the key is the failure message.
        for (key in listOf("language", "night_mode", "sound", "sensors", "ads_inapp", "share", "rate", "privacy", "version")) {
            assertTrue(key, fragment.findPreference<Preference>(key)!!.title!!.isNotEmpty())
        }
        // the version row: "<version> <channel>, <density>x<width>x<height>" and the build
        val version = fragment.findPreference<Preference>("version")!!
        // The title must carry the release channel between its version and its display figures.
        assertTrue(version.title.toString(), version.title!!.contains(" release, "))
        assertTrue(version.summary!!.startsWith("build: "))
        // no paid package: the store row is hidden
        assertFalse(fragment.findPreference<Preference>("ads_store")!!.isVisible)
        // the sister apps, as their visibility flags say
        val apps = fragment.findPreference<PreferenceCategory>("applications")!!
        // Ten sister-app rows, the first with a fixed title.
        assertEquals(10, apps.preferenceCount)
        assertEquals("Sky Calendar", apps.getPreference(0).title)

        assertEquals(SensorSettingsActivity::class.java.name, click("sensors")!!.component!!.className)
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", click("sound")!!.action)
        assertEquals(Intent.ACTION_CHOOSER, click("share")!!.action)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, click("version")!!.action)
    }

    @Test
    fun nightModeIsKeptAndLanguageRestartsTheApp() {
        // Clicking toggles the switch; reading with default false proves it was stored as true.
        fragment.findPreference<androidx.preference.SwitchPreferenceCompat>("night_mode")!!.performClick()
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("night_mode", false))
        // applied at the next start of the app
        RuntimeEnvironment.getApplication().onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        // commit writes synchronously, and the screen reacts to the change by starting a restart
        // intent flagged localeChanged.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("language", "de").commit()
        val restart = shadowOf(activity).nextStartedActivity
        assertTrue(restart.getBooleanExtra("localeChanged", false))
        // wrapContext yields a context whose first configured locale is the stored language.
        assertEquals("de", app.locale.LocaleHelper.wrapContext(activity).resources.configuration.locales[0].language)
    }
}
