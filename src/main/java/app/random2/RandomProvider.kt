/*
 * Adapts a java.util.Random supplied by subclasses to Random2 by forwarding nextInt to it.
 */
package app.random2

import java.util.Random

abstract class RandomProvider : Random2() {
    abstract val impl : Random
    override fun nextInt(): Int {
        return impl.nextInt()
    }
}
