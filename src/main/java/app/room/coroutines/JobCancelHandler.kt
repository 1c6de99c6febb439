/*
 * Cancellation callback that cancels the held job, whatever throwable it receives.
 */
package app.room.coroutines

import java.util.concurrent.Executor
import kotlinx.coroutines.Job

class JobCancelHandler(
    executor: Executor,
    private val job: Job
) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        job.cancel()
    }
}
