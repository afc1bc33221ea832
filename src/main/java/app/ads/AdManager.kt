/*
 * Holds the app's ad configuration: unit IDs for banner and full-screen ads, each with a primary
 * and a fallback, plus the screen-ad interval and offset and the flags that decide whether ads
 * show. The init block resolves each unit ID from configOverrides first, using a key prefixed with
 * the package name, then from manifest meta-data, then from a built-in default. The interval and
 * offset come only from the overrides and default to 4. One shared instance is created lazily by
 * getInstance, and shouldShowAds combines the test-lab flag, the resource switch, an intent extra
 * and the purchased flag.
 */
package app.ads

import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import com.MpFish.ObreVia.R
import logging.Logger

class AdManager(application: Application, var configOverrides: Map<String, String>) {
    var testLabDevice = false

    var bannerPrimaryId: String
    var bannerFallbackId: String
    var screenPrimaryId: String
    var screenFallbackId: String
    var adScreenInterval: Int
    var adScreenOffset: Int

    var adsEnabled = false
    /**
     * This file never sets this flag, so callers must set it before shouldShowAds is called for a
     * purchase to suppress ads.
     */
    var purchased = false
    var defaultScale = 0.5f

    /**
     * Returns true only when the device is not a test-lab device, ads are enabled, the intent has
     * no true "no-ads" extra and nothing is purchased. A null intent skips the extra check.
     */
    fun shouldShowAds(intent: Intent?): Boolean {
        Logger.tree.info("check advertising state")
        if (!testLabDevice && adsEnabled) {
            if (intent != null && intent.getBooleanExtra("no-ads", false)) {
                Logger.tree.info("AdMob disabled by intent")
                return false
            }
            if (purchased) {
                Logger.tree.info("AdMob disabled for purchases")
                return false
            }
            return true
        }
        return false
    }

    companion object AdManagerHolder {

        @Volatile
        var instance: AdManager? = null

        /**
         * The volatile read skips the lock once the instance exists, and the second check inside
         * synchronized keeps two threads from both constructing one. A null configOverrides
         * becomes an empty map. Later calls return the first instance and ignore their arguments.
         */
        fun getInstance(application: Application, configOverrides: Map<String, String>?): AdManager = instance ?: synchronized(this) {
            instance ?: AdManager(application, configOverrides ?: mapOf()).also {
                instance = it
            }
        }
    }

    init {
        val packageName = application.packageName
        val metaData = application.packageManager.getApplicationInfo(application.packageName, PackageManager.GET_META_DATA).metaData
        // Lookup order is the override "<packageName>.bannerPrimary", then the meta-data key, then
        // the literal default. The other three IDs follow the same pattern.
        bannerPrimaryId = configOverrides["$packageName.bannerPrimary"]
            ?: metaData.getString(
                "ADMOB_BANNER_PRIMARY",
                "ca-app-pub-3940256099942544/6300978111",
            )
        bannerFallbackId = configOverrides["$packageName.bannerFallback"]
            ?: metaData.getString(
                "ADMOB_BANNER_FALLBACK",
                "ca-app-pub-3940256099942544/6300978111",
            )
        screenPrimaryId = configOverrides["$packageName.screenPrimary"]
            ?: metaData.getString(
                "ADMOB_SCREEN_PRIMARY",
                "ca-app-pub-3940256099942544/1033173712",
            )
        screenFallbackId = configOverrides["$packageName.screenFallback"]
            ?: metaData.getString(
                "ADMOB_SCREEN_FALLBACK",
                "ca-app-pub-3940256099942544/1033173712",
            )
        // A non-numeric override makes toInt throw NumberFormatException, which aborts
        // construction.
        adScreenInterval = configOverrides["$packageName.adScreenInterval"]?.toInt() ?: 4
        adScreenOffset = configOverrides["$packageName.adScreenOffset"]?.toInt() ?: 4
        // Firebase Test Lab devices report "true" for this setting
        testLabDevice = java.lang.Boolean.parseBoolean(Settings.System.getString(application.contentResolver, "firebase.test.lab"))
        adsEnabled = application.resources.getBoolean(R.bool.isAdMobEnable)
    }
}
