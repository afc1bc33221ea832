/*
 * Checks two ad behaviours. AdManager turns ads off when an intent carries the no-ads extra.
 * ScreenAdLoader clears its loading flag when a load started off the main thread fails to start,
 * so a later main-thread load can still fill screenAd.
 */
package app.ads

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.io
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    @Test
    fun theNoAdsExtraTurnsTheAdsOff() {
        val manager = AdManager(RuntimeEnvironment.getApplication(), mapOf())
        assertTrue(manager.shouldShowAds(Intent()))
        assertFalse(manager.shouldShowAds(Intent().putExtra("no-ads", true)))
    }

    @Test
    fun aLoadThatFailsToStartDoesNotBlockLaterLoads() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The loader keeps its state in static fields, so both are reset before the run starts.
        ScreenAdLoader.screenAd = null
        ScreenAdLoader.loading = false
        // off the main thread the load fails to start
        io { ScreenAdLoader.loadScreenAd(activity, "primary", "fallback") }
        assertFalse(ScreenAdLoader.loading)

        ScreenAdLoader.loadScreenAd(activity, "primary", "fallback")
        // The successful load reports back through the main looper, so it is drained before
        // screenAd is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(ScreenAdLoader.screenAd)
    }
}
