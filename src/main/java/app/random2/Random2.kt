/*
 * Abstract source of random ints; its companion Default forwards to a generator from RandomSource.
 * Serializing Default writes a marker object whose readResolve returns Default, so deserializing
 * gives back the same shared instance.
 */
package app.random2

import java.io.Serializable
import platform.RandomSource

abstract class Random2 {
    abstract fun nextInt() : Int

    companion object Default : Random2(), Serializable {
        /**
         * Created once, when the companion is first initialized.
         */
        val defaultImpl: Random2 = RandomSource.instance.defaultRandom()

        override fun nextInt(): Int = defaultImpl.nextInt()

        private fun writeReplace(): Any = SerializedDefault

        // Deserializes back to the shared Default instance
        private object SerializedDefault : Serializable {
            private const val serialVersionUID = 0L
            private fun readResolve(): Any = Default
        }
    }
}
