/*
 * A WorkManager coroutine worker that, on the IO dispatcher, logs a run message, calls
 * getWellnessGoals with the injected WelneLio and then reports success; its companion enqueues it
 * as unique, tagged periodic work with a network constraint.
 */
package edu.torneto.wellnessmodule.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.withContext
import logging.AppLogger
import welnelio.WelneLio
import welnelio.getWellnessGoals
import kotlinx.coroutines.Dispatchers

/**
 * The extra WelneLio parameter means WorkManager's default reflective factory cannot build this
 * class, so a WorkerFactory has to supply it.
 */
class SolteVoWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val welneLio: WelneLio
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO){
        AppLogger.log("running wellness goals worker!!")
        // Any return value is discarded, and an exception here skips Result.success().
        getWellnessGoals(welneLio)
        Result.success()
    }



    companion object {
        /** Periodic work under a unique name that needs the given network; work already scheduled is kept. */
        fun schedule(name: String, workManager: androidx.work.WorkManager, interval: Long, unit: java.util.concurrent.TimeUnit, network: androidx.work.NetworkType) {
            workManager.enqueueUniquePeriodicWork(
                name,
                androidx.work.ExistingPeriodicWorkPolicy.KEEP,
                androidx.work.PeriodicWorkRequestBuilder<SolteVoWorker>(interval, unit)
                    .setConstraints(androidx.work.Constraints.Builder().setRequiredNetworkType(network).build())
                    .addTag(name)
                    .build()
            )
        }
    }
}
