/*
 * Declares an abstract coroutine scope, leaving coroutineContext to its subclasses.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

abstract class i_2 : CoroutineScope
