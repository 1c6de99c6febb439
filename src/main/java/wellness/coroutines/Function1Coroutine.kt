// The continuation base classes are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package wellness.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/** Runs a suspend function without receiver as a restricted continuation. */
internal class Function1Coroutine(
    val capturedCompletion: Continuation<*>,
    delegate: Continuation<Any?>,
    val block: suspend () -> Any?
) : RestrictedContinuationImpl(delegate) {

    /**
     * 0 means not started, 1 means the block was invoked, and 2 means finished after resuming; any
     * further resume throws.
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
        // The block runs with this as its continuation; if it suspends, the suspension marker is
        // returned instead of a value.
        return (block as (Continuation<Any?>) -> Any?).invoke(this)
    }
}
