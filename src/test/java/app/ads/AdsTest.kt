package app.ads

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.io
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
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
    fun adsFollowTheRemoteSettingsAndStopOnceSomethingWasBought() {
        val manager = AdManager(RuntimeEnvironment.getApplication(),
            mapOf("com.MpFish.ObreVia.adScreenInterval" to "3", "com.MpFish.ObreVia.adScreenOffset" to "2"))
        assertEquals(3, manager.adScreenInterval)
        assertEquals(2, manager.adScreenOffset)
        assertTrue(manager.shouldShowAds(Intent()))
        assertFalse(manager.shouldShowAds(Intent().putExtra("no-ads", true)))
        manager.purchased = true
        assertFalse(manager.shouldShowAds(Intent()))
    }

    @Test
    fun anInterstitialLoadsShowsAndIsReplaced() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ScreenAdLoader.screenAd = null
        ScreenAdLoader.loading = false
        // a load that fails to start (off the main thread) does not block later loads
        io { ScreenAdLoader.loadScreenAd(activity, "primary", "fallback") }
        assertFalse(ScreenAdLoader.loading)

        ScreenAdLoader.loadScreenAd(activity, "primary", "fallback")
        shadowOf(Looper.getMainLooper()).idle()
        val shown = ScreenAdLoader.screenAd
        assertNotNull(shown)
        shown!!.show(activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertNotSame(shown, ScreenAdLoader.screenAd)
        assertNotNull(ScreenAdLoader.screenAd)
    }
}
