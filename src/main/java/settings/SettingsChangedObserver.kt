package settings

import androidx.lifecycle.Observer
import app.ads.AdManager
import app.ads.ScreenAdLoader
import com.solvivex.toolkitx.core.activity.StandardActivity
import logging.Logger

/**
 * Follows the remote settings of a screen: they override the ad settings, and the screen's
 * interstitial is loaded when ads are to be shown.
 */
class SettingsChangedObserver(val activity: StandardActivity) : Observer<Map<String, String>> {
    override fun onChanged(settings: Map<String, String>?) {
        Logger.instance.debug("${activity.screenName} settingsViewModel - settings update - $settings")
        val adManager = AdManager.getInstance(activity.application, settings)
        // A null map becomes an empty map, which replaces any earlier overrides.
        adManager.configOverrides = settings ?: mapOf()
        // Checked only after the overrides are set, so shouldShowAds sees the new values.
        if (adManager.shouldShowAds(activity.intent)) {
            ScreenAdLoader.loadScreenAd(activity, adManager.screenPrimaryId, adManager.screenFallbackId)
        }
    }
}
