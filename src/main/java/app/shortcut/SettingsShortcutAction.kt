package app.shortcut

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import action.ShortcutAction

class SettingsShortcutAction : ShortcutAction() {

	@Suppress("UNUSED_PARAMETER")
	override fun perform(ctx: Context, data: Intent, lastOperation: String?) {
		val pname = ctx.packageName
		val prefActivityIntent = Intent()
		prefActivityIntent.setPackage(pname).addCategory(Intent.CATEGORY_PREFERENCE)
			.setAction(Intent.ACTION_VIEW)
		// Resolves this app's own preference activity; null means none is declared and nothing
		// starts.
		val cn: ComponentName? = prefActivityIntent.resolveActivity(ctx.packageManager)
		if (cn != null) {			
			val intent = Intent().setComponent(cn)
			// Only an Activity can receive a result; other contexts start it in a new task.
			if (ctx is Activity) {
				// Request code for the settings screen
				ctx.startActivityForResult(intent, 10501)
			} else {
				ctx.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
			}
		}
	}
}
