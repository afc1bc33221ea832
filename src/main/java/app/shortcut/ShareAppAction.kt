/*
 * Shares a store link to this app as plain text through a system chooser. The link always carries
 * a fixed "shared" referrer. lastOperation only reaches the log and the optional "url" analytics
 * event, which uses the same lazily created shared instance as the other actions.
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

class ShareAppAction : ShortcutAction() {

	override fun perform(
		ctx: Context,
		intent: Intent,
		lastOperation: String?
	) {
		val pkg = ctx.packageName
		val uri = Uri.parse("https://play.google.com/store/apps/details").buildUpon()
		uri.appendQueryParameter("id", pkg)
		// Unlike RateAppAction, this referrer is constant and never includes lastOperation.
		uri.appendQueryParameter("referrer", "utm_source=shared&utm_medium=apps")
		val uriValue = uri.build()
		val uriStr = uriValue.toString()
		Logger.info("process $uriStr from $lastOperation with null")
		if (FirebaseFlags.analyticsEnabled) {
		    // Lazily creates the shared analytics instance
		    if (AnalyticsProvider.instance == null) {
		        synchronized(AnalyticsProvider.lock) {
		            // Checked again under the lock, so threads that race past the first check
		            // create a single instance.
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
		    if (!lastOperation.isNullOrBlank()) {
		        bundle.putString("origin", lastOperation)
		    }
		    analytics.logEvent("url", bundle)
		}
		val senderIntent = Intent(Intent.ACTION_SEND)
		senderIntent.type = "text/plain"
		senderIntent.putExtra(Intent.EXTRA_SUBJECT, ctx.getString(R.string.app_title))
		// The same built URI is both the message text and the logged destination, so the two
		// always match.
		senderIntent.putExtra(Intent.EXTRA_TEXT, uriValue.toString())
		// NEW_TASK allows the chooser to start from a non-Activity context.
		ctx.startActivity(Intent.createChooser(senderIntent, ctx.getString(R.string.text_share))
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
	}
}
