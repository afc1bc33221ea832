package randomcore

import java.util.Random

/** The random generator read through random(), which is the impl of [app.random2.RandomProvider]. */
abstract class RandomProvider : app.random2.RandomProvider() {
    abstract fun random(): Random

    /**
     * Calls random() on every read; nothing is cached here.
     */
    override val impl: Random
        get() = random()
}
