/*
 * Makes the banner and its container visible only when an ad loads, and leaves their visibility
 * untouched on every other ad event.
 */
package app.ads

import com.google.android.gms.ads.AdListener
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.admanager.AdManagerAdView

class BannerVisibilityCallback(
    val container: ViewGroup,
    val adView: AdManagerAdView,
) : AdListener() {

    override fun onAdLoaded() {
        container.visibility = View.VISIBLE
        adView.visibility = View.VISIBLE
    }
}
