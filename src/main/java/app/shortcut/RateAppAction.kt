/*
 * Sends the user to this app's store listing through AppLauncher. When analytics is enabled it
 * first logs a "rate" event carrying the origin.
 */
package app.shortcut

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import analytics.AnalyticsProvider
import app.launch.AppLauncher
import log.Logger
import config.FirebaseFlags
import core.AppOptions
import action.ShortcutAction

class RateAppAction : ShortcutAction() {

	override fun perform(
		context: Context,
		intent: Intent,
		lastOperation: String?
	) {
		val origin = Bundle()
		// The same bundle goes into the log line, and a copy of it is sent as the event
		// parameters.
		origin.putString("origin", lastOperation)
		Logger.info("process rate with $origin")
		if (FirebaseFlags.analyticsEnabled) {
			// Lazily creates the shared analytics instance
			if (AnalyticsProvider.instance == null) {
				synchronized(AnalyticsProvider.lock) {
					if (AnalyticsProvider.instance == null) {
						val options = AppOptions.getInstance()
						options.ensureActive()
						AnalyticsProvider.instance = FirebaseAnalytics.getInstance(options.context)
					}
				}
			}
			val analytics = AnalyticsProvider.instance!!
			analytics.logEvent("rate", Bundle(origin))
		}
		val pkg = context.packageName
		val uri = Uri.parse("https://play.google.com/store/apps/details").buildUpon()
		uri.appendQueryParameter("id", pkg)
		// For example, lastOperation "menu" adds referrer=utm_source%3Dmenu%26utm_medium%3Dapps,
		// because appendQueryParameter encodes the value. A null or empty value adds no referrer.
		if (!lastOperation.isNullOrEmpty()) {
			uri.appendQueryParameter("referrer", "utm_source=$lastOperation&utm_medium=apps")
		}
		AppLauncher.launchApplication(context, uri.build().toString())
	}
}
