/*
 * Starts ContentServer on the stubs/data folder, builds FeedbackViewModel over a FeedbackService
 * from standInService, and sends one feedback form. It then checks the view model's error and
 * status and the single form the server stored.
 */
package edu.torneto.feedback

import android.os.Looper
import feedback.FeedbackService
import kotlinx.coroutines.runBlocking
import networking.standInService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.ContentServer
import java.nio.file.Paths

/** Feedback posted through the view model reaches the stand-in server, which stores it. */
@RunWith(RobolectricTestRunner::class)
class FeedbackViewModelTest {
    private val server = ContentServer(Paths.get("stubs/data"))

    /**
     * Stops the server after each test, including failed ones.
     */
    @After
    fun tearDown() = server.stop()

    @Test
    fun sendingFeedbackPostsTheFormAndReportsSuccess() {
        val viewModel = FeedbackViewModel(FeedbackService(standInService(server.start(0))))

        runBlocking { viewModel.sendFeedback("The app helps", "1.0 (1)", "student@example.edu") }
        // Runs the work queued on the main looper so that error and status hold their final values
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(viewModel.error.value)
        assertEquals("Feedback successfully sent.", viewModel.status.value)
        // single() fails unless exactly one form reached the server, and the form's three fields
        // must match what was sent.
        assertEquals(mapOf("content" to "The app helps", "version" to "1.0 (1)", "email" to "student@example.edu"),
            server.feedback.single())
    }
}
