/*
 * Runs a suspending receiver block as a two-state restricted continuation with no context of its
 * own. State 0 starts the block with this object as its continuation. State 1 returns the value
 * the block later resumes with, and any further resume fails.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.coroutines2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/**
 * Runs [block] on [receiver] when first resumed and hands the result through on the second resume.
 */
class SingleStepContinuation<R, T>(
    completion: Continuation<T>,
    val block: suspend R.() -> T,
    val receiver: R
) : RestrictedContinuationImpl(completion as Continuation<Any?>) {
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                result.getOrThrow()
                (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
            }
            1 -> {
                label = 2
                // This returns the block's result, or rethrows its failure, so the base class can
                // complete the completion.
                result.getOrThrow()
            }
            else -> error("This coroutine had already completed")
        }
}
