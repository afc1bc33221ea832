/*
 * Robolectric tests for behaviour shared by the base screens: the interstitial counter on back,
 * the rate dialog's limits, and the navigation drawer's app and no-ads items. Tests open
 * SettingsActivity or MainActivity. They then read default preferences, the rate preference file,
 * the static ad slot ScreenAdLoader.screenAd and the billing view model's LiveData. Because ad,
 * rate and billing state live in statics and singletons, reset runs both before and after every
 * test. It clears the billing tables, waits for the purchase history to read empty and nulls those
 * statics, so no test sees another's state.
 */
package com.solvivex.toolkitx.core.activity

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import androidx.preference.PreferenceManager
import app.ads.AdManager
import app.await
import app.freshViewModelFactory
import app.billing.BillingRepository
import app.io
import app.rate.RateManager
import com.android.billingclient.api.BillingClient
import com.solvivex.toolkitx.core.billing.database.BillingDatabase
import org.junit.After
import app.ads.ScreenAdLoader
import com.MpFish.ObreVia.R
import com.obrevia.MainActivity
import com.obrevia.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class BaseScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    /**
     * Preference file holding the rate dialog's install date, launch count, remind time and agree
     * flag.
     */
    private val rate = app.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE)

    @Before
    @After
    fun reset() {
        freshViewModelFactory()
        io { BillingDatabase.getInstance(app).clearAllTables() }
        // no new view model here: its store queries would write the product again while a test starts
        BillingRepository.getInstance(app).takeIf { it.localBillingClientInitialized }?.purchaseHistoryLiveData?.await { it.isNullOrEmpty() }
        RateManager.instance = null
        AdManager.instance = null
        ScreenAdLoader.screenAd = null
        ScreenAdLoader.loading = false
    }

    /**
     * Opening the settings screen also counts a launch in the rate file and loads an ad into
     * ScreenAdLoader.screenAd; idling lets posted work finish before a test reads them.
     */
    private fun open() = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().also {
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun back(activity: StandardActivity) {
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun backOnARootScreenCountsAndShowsTheInterstitialEveryIntervalPastTheOffset() {
        prefs.edit().putInt("adScreenCounter", 7).commit()
        val activity = open()
        // The loaded ad object is kept so later identity checks show whether it was shown and
        // replaced.
        val loaded = ScreenAdLoader.screenAd
        assertNotNull(loaded)

        back(activity)
        // 7 is not past the offset at an interval step: the ad stays
        assertEquals(8, prefs.getInt("adScreenCounter", 0))
        assertSame(loaded, ScreenAdLoader.screenAd)

        back(open())
        // 8 is past the offset 4 and a multiple of the interval 4: shown, and a new one loaded
        assertEquals(9, prefs.getInt("adScreenCounter", 0))
        assertNotSame(loaded, ScreenAdLoader.screenAd)
    }

    @Test
    fun nothingIsCountedOrShownOnceSomethingWasBought() {
        prefs.edit().putInt("adScreenCounter", 8).commit()
        val activity = open()
        // Products must be loaded before the test purchase is completed, and purchases are awaited
        // so AdManager has seen it before purchased is asserted.
        activity.inAppViewModel.products.await { !it.isNullOrEmpty() }
        BillingClient.completePurchaseForTest("features.noads")
        activity.inAppViewModel.purchases.await { !it.isNullOrEmpty() }
        assertTrue(AdManager.getInstance(app, null).purchased)
        val loaded = ScreenAdLoader.screenAd
        back(activity)
        // The counter stays at 8 and the same ad stays loaded: after a purchase, back neither
        // counts nor shows.
        assertEquals(8, prefs.getInt("adScreenCounter", 0))
        assertSame(loaded, ScreenAdLoader.screenAd)
    }

    @Test
    fun rateDialogComesAfterTheLimitsAndKeepsTheChoice() {
        // Four days in milliseconds: 4 × 24 × 3600 × 1000 = 345 600 000.
        val fourDaysAgo = Date().time - 4 * 24 * 3600 * 1000L
        rate.edit().putLong("android_rate_install_date", fourDaysAgo).putInt("android_rate_launch_times", 3).commit()
        open()
        // the fourth start is below the launch limit of 5
        assertEquals(4, rate.getInt("android_rate_launch_times", 0))
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == null)

        // The fifth start, with the install four days old, reaches the limits and the dialog
        // appears.
        open()
        val later = ShadowAlertDialog.getLatestAlertDialog()
        assertNotNull(later)
        // The neutral button stores a remind time, which the next check requires to be later than
        // the install date.
        later.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(rate.getLong("android_rate_remind_interval", 0L) > fourDaysAgo)
        ShadowAlertDialog.reset()
        // a day has not passed since "later"
        open()
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == null)

        // Moving the remind time back four days lifts the one-day wait, so the next start shows
        // the dialog again.
        rate.edit().putLong("android_rate_remind_interval", fourDaysAgo).commit()
        val activity = open()
        // The positive button opens the app's store page and clears the agree flag, after which a
        // new start shows no dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://play.google.com/store/apps/details?id=com.MpFish.ObreVia", shadowOf(activity).nextStartedActivity.dataString)
        assertFalse(rate.getBoolean("android_rate_is_agree_show_dialog", true))
        ShadowAlertDialog.reset()
        open()
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == null)
    }

    @Test
    fun theDrawerOffersTheSisterAppsAndNoAdsUntilBought() {
        // MainActivity is used because this test needs its navigation drawer.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.inAppViewModel.purchases.await { it != null }
        val menu = activity.navigationView!!.menu
        val apps = menu.findItem(R.id.app_menu_applications).subMenu!!
        // the main screen builds its menus once more 100 ms after start
        val built = apps.getItem(0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The first item is held from before the 100 ms pass, so a different object afterwards
        // shows that the submenu was rebuilt.
        assertNotSame(built, apps.getItem(0))
        // Eleven app items with ten visible: one item's flag hides it.
        assertEquals(11, apps.size())
        // shown as their flags say; a tap opens the store page of an app that is not installed
        assertEquals(10, (0 until apps.size()).count { apps.getItem(it).isVisible })
        assertEquals("Sky Calendar", apps.getItem(0).title)
        assertNotNull(apps.getItem(0).icon)
        assertEquals("https://play.google.com/store/apps/details?id=com.MpFish.ObreVia.sister.sky_calendar&referrer=utm_source%3Dcom.MpFish.ObreVia%26utm_medium%3Dapps",
            apps.getItem(0).intent.dataString)
        // no paid package: no paid-version item
        assertFalse(menu.findItem(R.id.app_menu_ads_store).isVisible)

        // The in-app no-ads item is checked only after products have loaded.
        activity.inAppViewModel.products.await { !it.isNullOrEmpty() }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(menu.findItem(R.id.app_menu_ads_inapp).isVisible)
        // the purchase flow of the stand-in ends unpaid
        menu.performIdentifierAction(R.id.app_menu_ads_inapp, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.inAppViewModel.purchases.value.isNullOrEmpty())
        assertTrue(menu.findItem(R.id.app_menu_ads_inapp).isVisible)

        // Completing the purchase hides the in-app item and marks AdManager as purchased.
        BillingClient.completePurchaseForTest("features.noads")
        activity.inAppViewModel.purchases.await { !it.isNullOrEmpty() }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(menu.findItem(R.id.app_menu_ads_inapp).isVisible)
        assertTrue(AdManager.getInstance(app, null).purchased)
    }
}
