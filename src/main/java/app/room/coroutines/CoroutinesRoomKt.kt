package app.room.coroutines

import android.os.CancellationSignal
import androidx.room.RoomDatabase
import app.room.getQueryDispatcher
import app.room.getTransactionDispatcher
import java.util.concurrent.Callable
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Creates a flow that emits the results of the callable for the given tables.
 */
fun <R> RoomDatabase.createFlow(
    inTransaction: Boolean,
    tableNames: Array<String>,
    callable: Callable<R>
): Flow<R> =
    flow(createFlowBlock(tableNames, inTransaction, this, callable))

/**
 * A wrapper will check for cancellation and abort the query.
 */
@Suppress("BlockingMethodInNonBlockingContext")
suspend fun <R> RoomDatabase.executeForResult(
    inTransaction: Boolean,
    signal: CancellationSignal?,
    callable: Callable<R>
): R {
    // When both database checks pass, the callable runs in place.
    if (q() && m()) {
        return callable.call()
    }
    // If Room already has a transaction in the coroutine context
    // then re-use it instead of creating a new transaction.
    val transactionDispatcher = coroutineContext[TransactionElement]?.transactionDispatcher
        ?: if (inTransaction) getTransactionDispatcher(this@executeForResult) else getQueryDispatcher(this@executeForResult)
    // Suspends until executeCallable resumes the continuation; the callable runs in a GlobalScope
    // job on the chosen dispatcher, so it is not a child of the caller's job.
    return suspendCancellableCoroutine { continuation ->
        val job = GlobalScope.launch(transactionDispatcher) {
            executeCallable(continuation, callable, signal)
        }
        // When the caller is cancelled, cancelHandler receives the job, dispatcher, callable and
        // signal.
        continuation.invokeOnCancellation(
            cancelHandler(
                job,
                transactionDispatcher,
                callable,
                signal
            )
        )
    }
}

/**
 * Makes the same dispatcher choice as executeForResult, but takes no cancellation signal.
 */
@Suppress("BlockingMethodInNonBlockingContext")
internal suspend fun <R> RoomDatabase.execute(
    inTransaction: Boolean,
    callable: Callable<R>
): R {
    // When both database checks pass, the callable runs in place.
    if (q() && m()) {
        return callable.call()
    }
    // Reuses the dispatcher of a transaction already in the context; otherwise inTransaction picks
    // the transaction or query dispatcher.
    return withContext(coroutineContext[TransactionElement]?.transactionDispatcher
        ?: if(inTransaction) getTransactionDispatcher(this) else getQueryDispatcher(this)) {
        callable.call()
    }
}
