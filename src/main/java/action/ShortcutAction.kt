package action

import android.content.Context
import android.content.Intent

/**
 * A menu action registered in the shortcut cache. The launcher runs it with the click's intent;
 * without one the action gets an empty one.
 */
abstract class ShortcutAction : (Context, Intent?, String?) -> Unit {
    abstract fun perform(ctx: Context, intent: Intent, lastOperation: String?)

    /**
     * A null intent becomes a new empty Intent, so perform never receives null.
     */
    override fun invoke(ctx: Context, intent: Intent?, lastOperation: String?) = perform(ctx, intent ?: Intent(), lastOperation)
}
