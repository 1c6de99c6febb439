// The continuation base classes are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package wellness.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Runs a suspend function with receiver as a continuation in the given context. */
internal class ReceiverFunction2Coroutine(
    val capturedCompletion: Continuation<*>,
    val capturedContext: CoroutineContext,
    delegate: Continuation<Any?>,
    delegateContext: CoroutineContext,
    val block: suspend Any?.() -> Any?,
    val receiver: Any?
) : ContinuationImpl(delegate, delegateContext) {

    /**
     * 0 means not started, 1 means the block was invoked, and 2 means finished; any other resume
     * throws.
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
        // A failed first result is rethrown before the block runs.
        result.getOrThrow()
        // Calls the block with the receiver first and this continuation second, running under
        // delegateContext; suspending returns the marker.
        return (block as (Any?, Continuation<Any?>) -> Any?).invoke(receiver, this)
    }
}
