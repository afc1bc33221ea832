/*
 * Holds pending and registered ActivityConfigurer lists, shared through a lazily created Registry.
 */
package app.registry

import app.settings.ActivityConfigurer

class Registry {

    val pendingItems: MutableList<ActivityConfigurer> = mutableListOf()

    val items: MutableList<ActivityConfigurer> = mutableListOf()

    companion object {

        // The Registry is built on the first read of value, and later reads return that same
        // instance.
        val lazyInstance = lazy { Registry() }

    }

}
