package app.launch

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import app.shortcut.ChooserFilter
import app.shortcut.ShortcutCache

import config.FirebaseFlags
import logging.Logger

object AppLauncher {
    /** The launcher itself, as the Java callers reach it. */
    @JvmField
    val instance = this

    fun launchApplication(
        context: Context, applicationName: String,
        intent: Intent? = null
    ): Intent? {
        // start application via intent
        return try {
            // Null only when a chooser url lists no non-blank package.
            val appIntent = resolveIntent(context, applicationName, intent)
            appIntent?.run {
                // Needed because the context may not be an activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(this)
            }
            appIntent
        } catch (e: ActivityNotFoundException) {
            // Failure is logged and reported as null rather than thrown.
            Logger.e(e, "cannot launch application for $applicationName")
            null
        }
    }

    /**
     * Resolves an intent for a web url, a chooser list of packages or a package name.
     */
    fun resolveIntent(
        context: Context, appName: String,
        intentExtensions: Intent?
    ): Intent? {
        when {
            // Web urls open as a plain view intent, so no package lookup happens.
            appName.startsWith("http://") or appName.startsWith("https://") -> {
                // open url
                return Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(appName)
                }
            }

            appName.startsWith("chooser://") -> {
                // extract packages url
                val packages = appName.substring(10).split(Regex("\\|")).filter { it.isNotBlank() }

                // select packages: first installed one, else the first one
                return packages.map { resolvePackageIntent(context, it, intentExtensions) }
                    .maxByOrNull { if (it.`package` != null) 1 else 0 }
            }

            else -> {
                // resolve package
                return resolvePackageIntent(context, appName, intentExtensions)
            }
        }
    }

    /**
     * Launch intent for a package, or its store page when it is not installed.
     */
    fun resolvePackageIntent(
        context: Context, packageName: String,
        intentExtensions: Intent?
    ): Intent {

        // resolve package
        // Null when the package is not installed or has no launcher activity.
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(packageName)
        if (intent != null) {
            if (intentExtensions != null) {
                // Extras are only merged into a real launch intent, never into the store fallback.
                intent.putExtras(intentExtensions)
            }
        }

        // install application
        if (intent == null) {
            // launch google play
            intent = Intent(Intent.ACTION_VIEW)
            // Our own package name serves as the utm source of the store referrer.
            val ownPackage = context.packageName
            val referrer = Uri.parse("https://play.google.com/store/apps/details")
                .buildUpon()
                .appendQueryParameter("id", packageName)
                .apply {
                    // The referrer parameter is skipped when our package name is empty.
                    if ((ownPackage != null) && (ownPackage.length > 0)) {
                        appendQueryParameter(
                            "referrer",
                            "utm_source=" + ownPackage + "&utm_medium=apps"
                        )
                    }
                }
                .build()
            intent.data = referrer
        }
        // Never null: either the launch intent or a store page view intent.
        return intent
    }

    /**
     * Handle item click.
     */
    fun handleItemClick(context: Context, applicationItemResId: Int, origin: String?): Boolean {

        // compute intent
        return handleItemClickWithIntent(context, applicationItemResId, origin, null)
    }

    /**
     * Handle item click with intent.
     */
    @SuppressLint("MissingPermission")
    fun handleItemClickWithIntent(
        context: Context, applicationItemResId: Int,
        origin: String?,
        claimedIntent: Intent?
    ): Boolean {

        // search application link
        val link: AppLink? = ChooserFilter.items.find { it.itemResId == applicationItemResId }
        // Links are checked before shortcut actions, so a shared item id resolves to the link.
        if (link != null) {
            val url = link.packageName
            Logger.log("process $url from $origin with $claimedIntent")

            // measure application url
            if (FirebaseFlags.enabled) {
                // Origin is only sent when it is not blank.
                val bundle = Bundle().apply {
                    putString(FirebaseAnalytics.Param.DESTINATION, url)
                    if (!origin.isNullOrBlank()) {
                        putString(FirebaseAnalytics.Param.ORIGIN, origin)
                    }
                }
                Firebase.analytics.logEvent("url", bundle)
            }

            // launch application
            AppLauncher.launchApplication(context, link.packageName, claimedIntent)
            // True means the click was consumed, even if the launch itself failed.
            return true
        }

        // search for action
        val action = ShortcutCache.items.find { it.itemResId == applicationItemResId }
        // Actions run with the claimed intent, null when none was given.
        if (action != null) {
            // run action
            action.actionRunnable(context, claimedIntent, origin)
            return true
        }
        // False lets the caller handle ids matching neither list.
        return false
    }
}
