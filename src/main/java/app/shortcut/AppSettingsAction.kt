/*
 * Opens the system app-details screen for this app itself, using the package name of the running
 * context.
 */
package app.shortcut

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import action.ShortcutAction

class AppSettingsAction : ShortcutAction() {

	override fun perform(
		ctx: Context,
		intent: Intent,
		lastOperation: String?
	) {
		val settingsIntent = Intent()
		settingsIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
		settingsIntent.data = Uri.fromParts("package", ctx.packageName, null)
		// NEW_TASK lets the screen start even when ctx is not an Activity.
		settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
		ctx.startActivity(settingsIntent)
	}
}
