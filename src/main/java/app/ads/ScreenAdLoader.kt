/*
 * Loads at most one interstitial at a time into shared object state, and separately computes an
 * anchored adaptive banner size. loadScreenAd picks a unit ID at random and does nothing while a
 * load is in flight or an ad is cached. Otherwise it sets loading and starts an asynchronous load.
 * On success the callback stores the ad, clears loading and attaches a ScreenAdListener, which
 * later nulls screenAd so the next load can run. computeAdSize shares no state with the loader.
 */
package app.ads

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import android.view.ViewGroup
import com.google.android.gms.ads.interstitial.InterstitialAd
import logging.Logger
import textutil.TextFormat
import java.util.Random

object ScreenAdLoader {

    var screenAd: InterstitialAd? = null
    var loading: Boolean = false
    var fallbackChancePercent = 30

    @SuppressLint("MissingPermission")
    fun loadScreenAd(activity: Activity, primaryUnitId: String, fallbackUnitId: String) {
        // nextInt(101) yields 0 to 100, so with 30 the fallback is chosen for 30 of 101 values,
        // about 29.7%. The draw happens even when the load is then skipped.
        val unitId = if (Random().nextInt(101) < fallbackChancePercent) fallbackUnitId else primaryUnitId
        if (loading) {
            Logger.tree.debug(TextFormat.concat("skip screen loading, already busy for ", activity.localClassName))
        } else if (screenAd != null) {
            Logger.tree.debug("skip screen loading, already loaded")
        } else {
            try {
                Logger.tree.debug("init screen banner for " + activity.localClassName)
                // This is set before the asynchronous load so calls made while waiting are
                // skipped. Both callbacks and the catch reset it, because otherwise no later load
                // could start.
                loading = true
                InterstitialAd.load(
                    activity.applicationContext,
                    unitId,
                    AdRequest(AdRequest.Builder()),
                    object : InterstitialAdLoadCallback() {
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            Logger.tree.warn(TextFormat.concat("fail to load screen banner - ", loadAdError.message))
                            screenAd = null
                            loading = false
                        }

                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            Logger.tree.debug("screen banner for " + activity.localClassName + " was loaded")
                            screenAd = interstitialAd
                            loading = false
                            // The listener captures this activity and both IDs, so the reload
                            // after dismissal reuses them.
                            screenAd?.setFullScreenContentCallback(ScreenAdListener(activity, primaryUnitId, fallbackUnitId))
                        }
                    },
                )
            } catch (e: Exception) {
                Logger.tree.error(e, "fail to load ads screen")
                loading = false
            }
        }
    }

    fun computeAdSize(activity: Activity, frameLayout: ViewGroup): AdSize {
        val density = activity.resources.displayMetrics.density

        // Uses the container's width, which is 0 before layout. In that case it falls back to the
        // window bounds on API 30 and up, or to the display metrics width below that.
        var adWidthPixels = frameLayout.width.toFloat()
        if (adWidthPixels == 0f) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = activity.windowManager.currentWindowMetrics
                adWidthPixels = windowMetrics.bounds.width().toFloat()
            } else {
                adWidthPixels = activity.resources.displayMetrics.widthPixels.toFloat()
            }
        }

        // For example, 1080 px at density 2.75 gives 392.7 dp, truncated to 392.
        val adWidth = (adWidthPixels / density).toInt()
        // anchored adaptive banner size for the current orientation
        val resources: Resources? = (activity.applicationContext ?: activity).resources
        val displayMetrics: DisplayMetrics? = resources?.displayMetrics
        // Screen height is in dp, rounded. A value of -1 marks missing resources and leads to
        // AdSize.INVALID.
        val screenHeight = if (resources != null && displayMetrics != null && resources.configuration != null) {
            Math.round(displayMetrics.heightPixels / displayMetrics.density)
        } else {
            -1
        }
        val adSize: AdSize
        if (screenHeight == -1) {
            adSize = AdSize.INVALID
        } else {
            // The height cap is 15% of the screen height, but never more than 90. For example, an
            // 800 dp screen gives round(120) = 120, so the cap is 90.
            val maxHeight = Math.min(90, Math.round(screenHeight * 0.15f))
            // Height grows with width by tier and is clamped to between maxHeight and 50. Tracing
            // width 392: 392 / 320 × 50 = 61.25 rounds to 61, min(61, 90) is 61 and max(61, 50) is
            // 61, giving 392×61. The floor of 50 wins even when maxHeight is lower.
            val height = Math.max(
                Math.min(
                    if (adWidth > 655) Math.round(adWidth / 728.0f * 90.0f)
                    else if (adWidth > 632) 81
                    else if (adWidth > 526) Math.round(adWidth / 468.0f * 60.0f)
                    else if (adWidth > 432) 68
                    else Math.round(adWidth / 320.0f * 50.0f),
                    maxHeight,
                ),
                50,
            )
            adSize = AdSize(adWidth, height)
        }
        // The flag is set on both branches, including INVALID.
        adSize.anchoredAdaptive = true
        return adSize
    }
}
