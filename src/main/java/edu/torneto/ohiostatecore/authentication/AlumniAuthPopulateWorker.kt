/*
 * Seeds the database with a fixed set of alumni sign-in screen text as a background WorkManager
 * job. doWork builds one AlumniAuthData from literal strings and image URLs, sets its itemHash to
 * that object's hashCode, and inserts it through the messageDao of the injected DaoHolder. These
 * steps mirror AlumniAuthResponse.persist, so a seeded record and one built from a server response
 * are stored in the same shape. The worker's constructor needs a DaoHolder, so a worker factory
 * that supplies one must create it; the default reflective factory cannot.
 */
package edu.torneto.ohiostatecore.authentication

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.database.DaoHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger

/**
 * Alumni Auth data pre-population.
 *
 */
class AlumniAuthPopulateWorker(
        appContext: Context,
        workerParams: WorkerParameters,
        private val ohioStateCoreRepository: DaoHolder)
    : CoroutineWorker(appContext, workerParams) {

    /**
     * The work runs on Dispatchers.IO so the database insert stays off the main thread. The
     * block's last expression, Result.success(), becomes the worker's result. No path here returns
     * failure or retry, so any other outcome can only come from an exception thrown by insert.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // The log line is written before the data is built and inserted, so it still appears if
        // the insert later throws.
        AppLogger.log("pre-populating alumni auth data into database")
        // a static data set for alumni auth data is used for doing the pre-population
        val response = AlumniAuthData(
                introductionViewTitle = "Sign In to Your Account",
                introductionViewHeading = "What's inside",
                introductionViewBody = "Signing into your account lets you view your registered events, update your contact information and see your giving history.",
                introductionViewImages = listOf(
                        "https://assets.example/alumni-auth/intro-image-1.jpg",
                        "https://assets.example/alumni-auth/intro-image-2.jpg",
                        "https://assets.example/alumni-auth/intro-image-3.jpg",
                        "https://assets.example/alumni-auth/intro-image-4.jpg"
                ),
                usernameViewTitle = "Sign In",
                usernameViewUsernamePrompt = "Enter your username.",
                accountPickerViewTitle = "Which Account Would You Like to Use?",
                accountPickerViewDescription = "There are two different types of accounts that can be used to sign in with this app. Please choose from the following:",
                accountPickerViewAlumniHeading = "Alumni/Friends",
                accountPickerViewAlumniBody = "You might choose this if you're an alum, donor or event registrant. You would've created this account to manage donations, view gift receipts or register for a university or Alumni Association event.",
                accountPickerViewOhioStateHeading = "Example University",
                accountPickerViewOhioStateBody = "You might choose this if you have an active name.# account with Example University (current students and employees, and recent graduates.) You would use this account to update your email delivery or access student records.",
                passwordViewTitle = "Enter Your Password",
                passwordViewAlumniHeading = "Alumni/Friends Sign In",
                passwordViewAlumniBody = "Please enter the password to your Alumni/Friends account.",
                passwordViewOhioStateHeading = "Example University Sign In",
                passwordViewOhioStateBody = "Please enter the password to your Example University account.",
                helpText = "Not sure which account type you should use? We have a short FAQ with information about this process to help you out."
        )

        // calculate a content hash and set it on the response object
        response.itemHash = response.hashCode()

        // persist the response into the database
        ohioStateCoreRepository.messageDao.insert(response)

        // report to the work manager that we finished successfully
        Result.success()
    }
}
