/*
 * Runs WellnessSupportImageWorker through a real WorkManager. A ContentServer serves files from
 * stubs/data, WelneLio reaches it through standInService, and a custom WorkerFactory passes the
 * worker both that WelneLio and the database holder. The test polls the request's WorkInfo until
 * finished, then reads the stored entries from logDao. tearDown resets WorkManager, closes the
 * database and stops the server.
 */
package edu.torneto.wellnessmodule.worker

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import edu.torneto.wellness.forgetWorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.wellness.db.WellnessDaoHolder
import edu.torneto.wellnessmodule.room.WellnessAppDatabase
import kotlinx.coroutines.runBlocking
import networking.standInService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.ContentServer
import welnelio.WelneLio
import java.nio.file.Paths
import java.util.concurrent.Executors

/** WorkManager runs the symbols worker, which stores the managed-JSON support symbols. */
@RunWith(RobolectricTestRunner::class)
class WellnessSupportImageWorkerTest {
    /**
     * The path is relative, so it resolves against the working directory of the test run.
     */
    private val server = ContentServer(Paths.get("stubs/data"))
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val database = Room.inMemoryDatabaseBuilder(context, WellnessAppDatabase::class.java).build()

    @After
    fun tearDown() {
        forgetWorkManager()
        database.close()
        server.stop()
    }

    @Test
    fun theWorkerStoresTheSymbols() {
        val holder = WellnessDaoHolder(database)
        // start(0) asks for any free port for the stub server.
        val welneLio = WelneLio(standInService(server.start(0)), holder)
        val factory = object : WorkerFactory() {
            // Every request gets a WellnessSupportImageWorker whatever class name is passed, which
            // fits the single request below.
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                WellnessSupportImageWorker(appContext, workerParameters, welneLio, holder)
        }
        // initialize throws if a WorkManager is already set up; tearDown's forgetWorkManager
        // clears it after each test.
        WorkManager.initialize(context, Configuration.Builder().setWorkerFactory(factory)
            .setExecutor(Executors.newSingleThreadExecutor()).build())
        val request = OneTimeWorkRequestBuilder<WellnessSupportImageWorker>().build()
        val workManager = WorkManager.getInstance(context)
        workManager.enqueue(request)
        // Polls up to 200 times at 25 ms, about five seconds. On time-out the loop ends silently
        // and the assertion reports what was stored.
        for (i in 1..200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (workManager.getWorkInfoById(request.id).get()?.state?.isFinished == true) break
            Thread.sleep(25)
        }

        // The list is not sorted, so the order returned by load() must match the expected order.
        assertEquals(listOf("support-sleep", "support-stress"), runBlocking { holder.logDao.load() }.map { it.identifier })
    }
}
