package app

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.obrevia.database.AppDatabase
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** Runs database work off the main thread, as the app's coroutines and services do. */
fun <T> io(block: () -> T): T {
    // A fresh single thread per call, shut down afterwards, so no worker outlives the call.
    val executor = Executors.newSingleThreadExecutor()
    try {
        // get blocks until done; a thrown exception comes back wrapped in ExecutionException.
        return executor.submit(Callable(block)).get()
    } finally {
        executor.shutdown()
    }
}

/** Observes a LiveData until a value that passes [accept] arrives, and returns it. */
fun <T> LiveData<T>.await(accept: (T?) -> Boolean = { it != null }): T? {
    var value: T? = null
    var arrived = false
    // A later value that fails accept sets arrived back to false, so only the latest value counts.
    val observer = Observer<T> { value = it; arrived = accept(it) }
    observeForever(observer)
    try {
        // 500 rounds with 20 ms sleeps: about 10 seconds before giving up.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (arrived) return value
            Thread.sleep(20)
        }
        throw AssertionError("no matching value arrived, last: $value")
    } finally {
        // Removed even on failure, so no observer outlives the call.
        removeObserver(observer)
    }
}

/** Lifecycle keeps the first test's application in a static view model factory: each test starts its own. */
fun freshViewModelFactory() =
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)

/** Closes the app's database and forgets it, so the next test opens a fresh one. */
fun closeDatabase() {
    AppDatabase.INSTANCE?.close()
    AppDatabase.INSTANCE = null
}
