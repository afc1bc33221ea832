/*
 * Pairs an item resource id with the action it runs.
 */
package app.launch

import actions.ActionRunnable

data class AppAction(
    val itemResId: Int,
    val actionRunnable: ActionRunnable
)
