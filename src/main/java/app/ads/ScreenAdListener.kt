/*
 * Tracks a full-screen ad's lifecycle for ScreenAdLoader. Showing or dismissing the ad clears the
 * shared cached ad, and dismissal also starts loading the next one with the same activity and unit
 * IDs. A failure to show is only logged, and the cached ad stays in place.
 */
package app.ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import android.app.Activity
import logging.Logger
import textutil.TextFormat

class ScreenAdListener(
    val activity: Activity,
    val primaryUnitId: String,
    val fallbackUnitId: String,
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        Logger.tree.info("screen banner was dismissed")
        // ready to reload screen banner
        ScreenAdLoader.screenAd = null
        Logger.tree.info("init next screen banner request")
        ScreenAdLoader.loadScreenAd(activity, primaryUnitId, fallbackUnitId)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Logger.tree.info(TextFormat.concat("screen failed to show - ", adError.message))
    }

    override fun onAdShowedFullScreenContent() {
        Logger.tree.info("screen banner showed fullscreen content")
        // ready to reload screen banner
        ScreenAdLoader.screenAd = null
    }
}
