package edu.torneto.wellnessmodule.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.withContext
import logging.AppLogger
import welnelio.WelneLio
import welnelio.getWellnessGoals
import vg.l0_2

class SolteVoWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val welneLio: WelneLio
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result = withContext(l0_2.c){
        AppLogger.log("running wellness goals worker!!")
        welneLio.getWellnessGoals()
        // Reports success whenever getWellnessGoals returns without throwing; whatever it returns
        // is never inspected.
        Result.success()
    }


}
