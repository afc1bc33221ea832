package ta

import timber.log.Timber

/** The app's debug log under the name some files use; it hands on to Timber. */
object Logger {
    /**
     * JvmStatic lets Java callers write Logger.log without going through INSTANCE.
     */
    @JvmStatic
    fun log(message: String) = Timber.d(message)
}
