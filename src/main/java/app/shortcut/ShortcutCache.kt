/*
 * Collects AppAction entries in a process-wide list. Duplicates within a batch are dropped, and so
 * are entries already present.
 */
package app.shortcut

import app.launch.AppAction

object ShortcutCache {

    val items: MutableList<AppAction> = ArrayList()

    fun addItems(apps: List<AppAction>) {
        val unknownItems = apps.distinct().filterNot { items.contains(it) }
        this.items.addAll(unknownItems)
    }
}
