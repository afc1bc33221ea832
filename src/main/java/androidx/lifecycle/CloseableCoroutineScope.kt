/*
 * Wraps a coroutine context as a scope that can be closed: close() cancels the context's Job, if
 * it has one, and with it the coroutines launched in this scope.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import java.io.Closeable
import kotlin.coroutines.CoroutineContext

class CloseableCoroutineScope(context : CoroutineContext) : Closeable,
    CoroutineScope {

    override val coroutineContext : CoroutineContext = context

    override fun close() {
        coroutineContext.cancel()
    }
}
