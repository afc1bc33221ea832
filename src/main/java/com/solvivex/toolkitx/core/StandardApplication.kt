/*
 * Starts the app process. It reads the Firebase switch from the manifest, picks a logging tree,
 * and picks StrictMode and Firebase collection settings from whether the build is debuggable. It
 * then applies the stored night-mode preference and turns on vector drawables from resources.
 * Last, it registers the shared navigation shortcut actions. Activities read
 * FirebaseFlags.firebaseEnabled later, so it must be set here before any screen starts.
 */
package com.solvivex.toolkitx.core

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.StrictMode
import android.os.StrictMode.ThreadPolicy
import android.os.StrictMode.VmPolicy
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceManager
import com.MpFish.ObreVia.R
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import flags.FirebaseFlags
import app.launch.AppAction
import app.locale.LocaleHelper
import logging.Logger
import logging.Logger.DebugTree
import logtree.ReleaseTree
import app.shortcut.AppSettingsAction
import app.shortcut.PrivacyPolicyAction
import app.shortcut.RateAppAction
import app.shortcut.SettingsShortcutAction
import app.shortcut.ShareAppAction
import app.shortcut.ShortcutCache

open class StandardApplication : Application() {

    override fun onCreate() {
        super.onCreate()

        // Reads the manifest meta-data boolean "firebase-app". Bundle.getBoolean returns false
        // when the key is absent. It is set first because the debuggable branch below reads it.
        FirebaseFlags.firebaseEnabled = applicationContext.packageManager.getApplicationInfo(applicationContext.packageName, PackageManager.GET_META_DATA).metaData.getBoolean("firebase-app")
        // FLAG_DEBUGGABLE is set only for debuggable builds. Those builds get StrictMode logging,
        // disabled Firebase collection and the DebugTree. All other builds get only the
        // ReleaseTree.
        if (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            val threadPolicyBuilder = ThreadPolicy.Builder().penaltyLog().detectCustomSlowCalls()
            // These detectors exist only on newer API levels, so each is added behind its own
            // version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                threadPolicyBuilder.detectResourceMismatches()
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                threadPolicyBuilder.detectUnbufferedIo()
            }
            StrictMode.setThreadPolicy(threadPolicyBuilder.build())

            // VM-wide checks only log through penaltyLog and never kill the process.
            val vmPolicyBuilder = VmPolicy.Builder().penaltyLog().detectActivityLeaks()
                    .detectLeakedRegistrationObjects().detectLeakedClosableObjects().
                    detectLeakedSqlLiteObjects().detectFileUriExposure()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vmPolicyBuilder.detectContentUriWithoutPermission()
            }
            StrictMode.setVmPolicy(vmPolicyBuilder.build())

            // Firebase is touched only when the manifest enables it, so debug builds without it
            // never start Firebase here.
            if(FirebaseFlags.firebaseEnabled) {
                Firebase.crashlytics.setCrashlyticsCollectionEnabled(false)
                Firebase.analytics.setAnalyticsCollectionEnabled(false)
            }
            Logger.instance.plant(DebugTree())
        } else {
            Logger.instance.plant(ReleaseTree())
        }

        LocaleHelper.wrapContext(baseContext)
        // A missing "night_mode" preference counts as false, so a fresh install starts in
        // MODE_NIGHT_NO.
        val night_mode = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("night_mode", false)
        AppCompatDelegate.setDefaultNightMode(if (night_mode) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)

        // allow vector drawables to be inflated from resources
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)


        // Pairs each navigation menu id with the action to run for it, and adds them to
        // ShortcutCache.
        ShortcutCache.addItems(listOf(
                AppAction(R.id.app_menu_privacy, PrivacyPolicyAction()),
                AppAction(R.id.app_menu_version, AppSettingsAction()),
                AppAction(R.id.app_menu_share, ShareAppAction()),
                AppAction(R.id.app_menu_rate, RateAppAction()),
                AppAction(R.id.app_menu_settings, SettingsShortcutAction())
        ))
    }
}
