package hooks

import android.app.Activity

/** Listeners told when the user leaves a root screen, with the remote settings of that moment. */
class ScreenHooks {
    /**
     * A plain ArrayList with no locking: changing it while it is iterated throws
     * ConcurrentModificationException.
     */
    val listeners: MutableList<Listener> = ArrayList()

    interface Listener {
        fun onScreenLeave(activity: Activity, settings: Map<String, String>?)
    }

    companion object {
        /**
         * One shared instance for the whole process.
         */
        val instance = ScreenHooks()
    }
}
