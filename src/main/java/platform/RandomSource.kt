package platform

import app.random.ThreadLocalRandomProvider
import app.random2.Random2

/** Kotlin's PlatformImplementations: defaultRandom() gives the platform's generator. */
class RandomSource {
    /**
     * Each call makes a new provider object.
     */
    fun defaultRandom(): Random2 = ThreadLocalRandomProvider()

    companion object {
        val instance = RandomSource()
    }
}
