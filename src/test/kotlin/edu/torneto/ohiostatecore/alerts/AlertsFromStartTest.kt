/*
 * Runs one long scenario over MainActivity's alert rows, read from the shown OhioStateFragment's
 * alertsViewModel. On For You it expects the server's campus alert, a BribeTra row, and one system
 * message. The message is dismissed through its Compose close control and stays dismissed after a
 * restart. On the support tab a failed request becomes an APP_ERROR message with retry, which is
 * then dismissed. The helpers reread the rows on each call, so after a restart they see the new
 * activity.
 */
package edu.torneto.ohiostatecore.alerts

import app.contact.showError
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import app.fragment.OhioStateFragment
import edu.torneto.ohiostatecore.bribetra.BribeTra
import edu.torneto.ohiostatecore.systemmessages.SystemMessage
import edu.torneto.wellness.MainActivity
import edu.torneto.wellness.R
import edu.torneto.wellness.StartedAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import java.io.IOException

/** Alerts from the app's start: the server's campus alert and system message, dismissal, the app-error row. */
class AlertsFromStartTest : StartedAppTest() {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun MainActivity.screen() = shown() as OhioStateFragment

    private fun MainActivity.rows() = screen().alertsViewModel.alerts.value.orEmpty()

    private fun MainActivity.messages() = rows().mapNotNull { it.storedObject as? SystemMessage }

    @Test
    fun serverAlertsShowOnForYouAndDismissedMessagesStayDismissedAnAppErrorShowsAndIsRemoved() {
        var activity = start()
        assertTrue(activity.rows().any { it.storedObject is BribeTra })
        val maintenance = activity.messages().single()
        assertEquals("Scheduled maintenance", maintenance.title)

        // Dismissed by its close icon, and still dismissed when the activity starts again.
        compose.onNode(hasClickAction() and hasAnySibling(hasText("Scheduled maintenance"))).performClick()
        settle()
        assertTrue(activity.messages().isEmpty())
        activity.finish()
        // A new activity, so the dismissal must have been kept outside the first one.
        activity = start()
        assertTrue(activity.rows().any { it.storedObject is BribeTra })
        assertTrue(activity.messages().isEmpty())

        // A failed request on a screen with the error bar becomes an app-error row, with retry.
        activity.tabs().selectedItemId = R.id.navigation_wellnesssupport
        settle()
        // The exception's message becomes the row's text, which is checked below.
        activity.showError(IOException("The request failed"))
        settle()
        val error = activity.messages().single()
        assertEquals(SystemMessage.MessageType.APP_ERROR, error.messageType)
        assertTrue(activity.texts().containsAll(listOf("The request failed", "Try again")))
        // Dismissed through the fragment, not the Compose control.
        activity.screen().onDismissAlert(error)
        settle()
        assertTrue(activity.messages().isEmpty())
    }
}
