// The continuation base classes are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package wellness.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/** Runs a suspend function with receiver as a restricted continuation. */
internal class Function2Coroutine(
    val capturedCompletion: Continuation<*>,
    delegate: Continuation<Any?>,
    val block: suspend Any?.() -> Any?,
    val receiver: Any?
) : RestrictedContinuationImpl(delegate) {

    /**
     * 0 means not started, 1 means the block was invoked, and 2 means finished; a later resume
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
        result.getOrThrow()
        // The compiled form takes the receiver first and the continuation second; a suspending
        // block returns the suspension marker.
        return (block as (Any?, Continuation<Any?>) -> Any?).invoke(receiver, this)
    }
}
