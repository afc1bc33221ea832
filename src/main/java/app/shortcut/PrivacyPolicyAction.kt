/*
 * Opens the privacy URL from resources in a system chooser. When analytics is enabled it first
 * logs a "url" event. The analytics instance is shared through AnalyticsProvider with the other
 * actions and is created on first use.
 */
package app.shortcut

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.MpFish.ObreVia.R
import com.google.firebase.analytics.FirebaseAnalytics
import analytics.AnalyticsProvider
import log.Logger
import config.FirebaseFlags
import core.AppOptions
import action.ShortcutAction

class PrivacyPolicyAction : ShortcutAction() {

	override fun perform(
		ctx: Context,
		intent: Intent,
		lastOperation: String?
	) {
		val uri = Uri.parse(ctx.getString(R.string.privacy_url))
		val uriStr = uri.toString()
		Logger.info("process $uriStr from $lastOperation with null")
		if (FirebaseFlags.analyticsEnabled) {
		    // Lazily creates the shared analytics instance
		    if (AnalyticsProvider.instance == null) {
		        synchronized(AnalyticsProvider.lock) {
		            // Checked again under the lock, so two threads that both pass the first check
		            // still create only one instance. ensureActive runs before the options context
		            // is read.
		            if (AnalyticsProvider.instance == null) {
		                val options = AppOptions.getInstance()
		                options.ensureActive()
		                AnalyticsProvider.instance = FirebaseAnalytics.getInstance(options.context)
		            }
		        }
		    }
		    val analytics = AnalyticsProvider.instance!!
		    val bundle = Bundle()
		    bundle.putString("destination", uriStr)
		    // A null or blank origin is left out instead of being sent as an empty value.
		    if (!lastOperation.isNullOrBlank()) {
		        bundle.putString("origin", lastOperation)
		    }
		    analytics.logEvent("url", bundle)
		}
		// NEW_TASK allows the chooser to start from a non-Activity context.
		ctx.startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, uri), ctx.getString(R.string.text_privacy))
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
	}
}
