/*
 * Plants a CrashlyticsTree as Timber's only tree with the Firebase flag on. It then logs at debug,
 * warning and error level and reads back what the shared FirebaseCrashlytics instance recorded.
 */
package app.logging

import com.google.firebase.crashlytics.FirebaseCrashlytics
import flags.FirebaseFlags
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class CrashlyticsTreeTest {
    @Test
    fun warningsAndErrorsGoToCrashlyticsDebugLinesDoNot() {
        // getInstance returns a shared instance, so entries left over from other tests are cleared
        // first.
        val crashlytics = FirebaseCrashlytics.getInstance().apply { logs.clear(); exceptions.clear() }
        FirebaseFlags.firebaseEnabled = true
        // Removes every other tree, so this tree is the only one that sees the log calls.
        Timber.uprootAll()
        val tree = CrashlyticsTree()
        Timber.plant(tree)
        try {
            val failure = IllegalStateException("disk full")
            Timber.d("map ready")
            Timber.w("no location fix")
            Timber.e(failure, "route not saved")
            // Each entry is cut at its first newline before the comparison. The debug line does
            // not appear, and the error's exception is recorded separately.
            assertEquals(listOf("null: no location fix", "null: route not saved"), crashlytics.logs.map { it.substringBefore("\n") })
            assertEquals(listOf(failure), crashlytics.exceptions)
        } finally {
            Timber.uproot(tree)
        }
    }
}
