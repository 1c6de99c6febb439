package app.room.coroutines

import java.util.concurrent.Executor
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking

/**
 * Lends its thread. runBlocking holds the thread until the job completes, so work sent to the
 * handed-out dispatcher runs on this thread.
 */
internal class TransactionThread(
    private val continuation: CancellableContinuation<ContinuationInterceptor>,
    executor: Executor,
    private val job: Job
) : Runnable {
    override fun run() = runBlocking {
        // Hands this thread's dispatcher to the waiting continuation and keeps the thread until the job ends.
        val dispatcher = coroutineContext[ContinuationInterceptor]!!
        continuation.resume(dispatcher)
        job.join()
    }
}
