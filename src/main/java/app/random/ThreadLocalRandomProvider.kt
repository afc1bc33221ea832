/*
 * Hands out the calling thread's ThreadLocalRandom as this provider's Random source.
 */
package app.random

import randomcore.RandomProvider
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider : RandomProvider() {

    override fun random(): Random {
        return ThreadLocalRandom.current()
    }
}
