package actions

import android.content.Context
import android.content.Intent

/** An action run for a menu item: the context, an optional intent and the origin of the click. */
typealias ActionRunnable = (Context, Intent?, String?) -> Unit
