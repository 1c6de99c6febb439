/*
 * A WorkManager coroutine worker that refreshes support articles on the IO dispatcher: it asks
 * WelneLio for the support-symbols JSON, passing a preference key, a 30-minute ttl and a fetcher
 * that calls the wellness API, then inserts any returned articles through the log DAO and reports
 * success. Its companion schedules it as unique periodic work under a network constraint.
 */
package edu.torneto.wellnessmodule.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import edu.torneto.ohiostatecore.jsonmanager.JsonManagerKey
import edu.torneto.wellnessmodule.support.WellnessSupportSymbolResponse
import app.wellness.db.WellnessDaoHolder
import kotlinx.coroutines.withContext
import logging.AppLogger
import welnelio.WelneLio
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.TimeUnit

class WellnessSupportImageWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val welneLio: WelneLio,
    private val wellnessRepository: WellnessDaoHolder
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO){
        AppLogger.log("running wellness support symbols")
        welneLio.getJsonManagerByKey(
            key = JsonManagerKey.WELLNESS_SUPPORT_SYMBOLS.getKey(),
            preferenceKey = DataStorePreferenceKey.LAST_JSON_MANAGE_WELLNESS_SUPPORT_SYMBOLS_LOAD,
            ttl = TimeUnit.MINUTES.toMillis(30),
            fetcher = { symbol ->
                welneLio.wellnessApi.fetchSupportSymbols(
                    url = symbol
                )
            }
        ).let {
            // A null value becomes null and skips storage, while a non-null value of another type
            // throws ClassCastException instead of being skipped.
            it.value as WellnessSupportSymbolResponse?
        }?.let {
            // Null articles also skip the insert, and the worker still returns success.
            it.articles?.let {
                wellnessRepository.logDao.insertArticles(it)
            }
        }
        Result.success()
    }

    companion object {
        /** Periodic work under a unique name that needs the given network; work already scheduled is kept. */
        fun schedule(name: String, workManager: androidx.work.WorkManager, interval: Long, unit: java.util.concurrent.TimeUnit, network: androidx.work.NetworkType) {
            workManager.enqueueUniquePeriodicWork(
                name,
                androidx.work.ExistingPeriodicWorkPolicy.KEEP,
                androidx.work.PeriodicWorkRequestBuilder<WellnessSupportImageWorker>(interval, unit)
                    .setConstraints(androidx.work.Constraints.Builder().setRequiredNetworkType(network).build())
                    .addTag(name)
                    .build()
            )
        }
    }
}
