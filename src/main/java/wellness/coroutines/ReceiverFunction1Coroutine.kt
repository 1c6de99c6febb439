// The continuation base classes are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package wellness.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Runs a suspend function without receiver as a continuation in the given context. */
internal class ReceiverFunction1Coroutine(
    val capturedCompletion: Continuation<*>,
    val capturedContext: CoroutineContext,
    delegate: Continuation<Any?>,
    delegateContext: CoroutineContext,
    val block: suspend () -> Any?
) : ContinuationImpl(delegate, delegateContext) {

    /**
     * 0 means not started, 1 means the block was invoked, and 2 means finished; a resume in any
     * other state throws.
     */
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label != 0) {
            if (label != 1) {
                error("This coroutine had already completed")
            }
            label = 2
            return result.getOrThrow()
        }
        label = 1
        result.getOrThrow()
        // The block runs under delegateContext, with this as its continuation; a suspending block
        // returns the suspension marker.
        return (block as (Continuation<Any?>) -> Any?).invoke(this)
    }
}
