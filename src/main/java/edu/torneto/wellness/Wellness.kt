/*
 * Application class that builds WorkManager with the Hilt worker factory, so workers are created
 * with injected dependencies. Initialization runs after super.onCreate(), once workerFactory has
 * been injected.
 */
package edu.torneto.wellness

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import androidx.work.WorkManager
import app.di2.HiltApplicationBase
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class Wellness : HiltApplicationBase() {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    override fun onCreate() {
        super.onCreate()
        val config = Configuration.Builder().run {
            setWorkerFactory(workerFactory)
            build()
        }
        WorkManager.initialize(this, config)
    }
}
