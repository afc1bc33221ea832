/*
 * A single logging object whose methods all forward to Timber at the verbose, debug, info, warn or
 * error level. Its fields and alias methods let different callers reach that same object and those
 * levels.
 */
package logging

import timber.log.Timber

/** The app's log under the name most files use; every call is handed on to Timber. */
object Logger {
    /**
     * instance, log, tree and DEFAULT all refer to this same object, exposed as static fields for
     * Java callers.
     */
    @JvmField
    val instance = this

    @JvmField
    val log = this

    @JvmField
    val tree = this

    @JvmField
    val DEFAULT = this

    /**
     * d, debug and log all log at debug level, and args fill the format specifiers in message.
     */
    @JvmStatic
    fun d(message: String, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun debug(message: String, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun log(message: String, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun verbose(message: String, vararg args: Any?) = Timber.v(message, *args)

    @JvmStatic
    fun info(message: String, vararg args: Any?) = Timber.i(message, *args)

    @JvmStatic
    fun warn(message: String, vararg args: Any?) = Timber.w(message, *args)

    @JvmStatic
    fun error(message: String, vararg args: Any?) = Timber.e(message, *args)

    /**
     * Takes the message first and passes it to Timber.e after the throwable.
     */
    @JvmStatic
    fun error(message: String, t: Throwable) = Timber.e(t, message)

    @JvmStatic
    fun error(t: Throwable, message: String, vararg args: Any?) = Timber.e(t, message, *args)

    @JvmStatic
    fun error(t: Throwable) = Timber.e(t)

    @JvmStatic
    fun e(t: Throwable, message: String, vararg args: Any?) = Timber.e(t, message, *args)

    @JvmStatic
    fun exception(t: Throwable) = Timber.e(t)

    /**
     * Timber prints nothing until a tree is planted.
     */
    @JvmStatic
    fun plant(tree: Timber.Tree) = Timber.plant(tree)

    /** Logs to logcat, with the calling class as the tag. */
    open class DebugTree : Timber.DebugTree()
}
