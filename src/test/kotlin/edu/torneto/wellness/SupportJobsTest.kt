/*
 * Runs the support, feedback and crisis screens from the app's start, walking views through
 * StartedAppTest's helpers. list takes the first RecyclerView among a fragment's views. children
 * lists only its laid-out children, so a row must be on screen to be found. tapSupportRow clicks
 * the row whose subtree shows a text, or else the row's first view with a click listener. Each
 * test acts, calls settle, then reads one of these: what the activity started, through
 * Robolectric's shadow; the latest dialog or toast; or the feedback the ContentServer recorded.
 */
package edu.torneto.wellness

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.feedback.FeedbackAdapter
import edu.torneto.crisis.CrisisArticleDetailFragment
import edu.torneto.feedback.FeedbackFragment
import edu.torneto.foryou.module.rallavik.RallaVikFullScreenPhotoFragment
import edu.torneto.ohiostatecore.rallavik.components.ButtonComponent
import edu.torneto.ohiostatecore.rallavik.components.LinkComponent
import edu.torneto.wellnessmodule.goals.SolteVo
import edu.torneto.wellnessmodule.support.WellnessSupportArticleDetailFragment
import edu.torneto.wellnessmodule.support.WellnessSupportListFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import networking.OhioStateCoreService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The support area's jobs (support article, feedback, crisis links), each reached from the app's start. */
class SupportJobsTest : StartedAppTest() {
    private fun list(fragment: Fragment): RecyclerView = views(fragment.requireView()).filterIsInstance<RecyclerView>().first()

    /** Taps the support list's row that shows this text. */
    private fun MainActivity.tapSupportRow(text: String) {
        // Checks listeners rather than clickability, so a row whose listener sits on an inner view
        // is tapped there.
        list(shown()!!).children().first { row -> views(row).any { it is TextView && it.text.toString() == text } }.let {
            if (it.hasOnClickListeners()) it.performClick() else views(it).first { v -> v.hasOnClickListeners() }.performClick()
        }
        settle()
    }

    private fun RecyclerView.children() = (0 until childCount).map { getChildAt(it) }

    /**
     * android.R.id.message is the view holding an AlertDialog's message.
     */
    private fun Dialog.message() = findViewById<TextView>(android.R.id.message).text.toString()

    @Test
    fun aSupportArticleOpensAndItsGoalLinkEnablesTheGoal() {
        val activity = start(tab = R.id.navigation_wellnesssupport)
        // Of the links its rows hand on, only web addresses open.
        (activity.shown() as WellnessSupportListFragment).run {
            // nextStartedActivity is consumed on read, so each check sees only what started since
            // the last one; null means nothing started.
            onLinkClicked("no address")
            assertNull(shadowOf(activity).nextStartedActivity)
            onLinkClicked("https://example.edu/help")
            assertEquals(Uri.parse("https://example.edu/help"), shadowOf(activity).nextStartedActivity.data)
            // One without a scheme opens over http, for a browser to take it.
            onLinkClicked("example.edu/help")
            assertEquals(Uri.parse("http://example.edu/help"), shadowOf(activity).nextStartedActivity.data)
        }
        activity.tapSupportRow("Sleep")
        val article = activity.shown() as WellnessSupportArticleDetailFragment
        val shown = article.viewModel.articleFlow.value!!
        assertEquals("Sleep", shown.title)

        // The goals known to the app (the Goals tab's list) hold the goal the link names.
        val goals = article.viewModelOf().wellnessRepository.planDao
        // The DAO runs on Dispatchers.IO, off the main thread the test drives.
        runBlocking(Dispatchers.IO) { goals.insertGoal(SolteVo("goal-sleep", name = "Sleep 8 hours")) }
        // single() requires exactly one link component in the article.
        val link = shown.components!!.filterIsInstance<LinkComponent>().single()
        article.openUrl(link.fullURL!!)
        settle()

        // An internal add-goal address whose last segment is the goal id inserted above.
        assertEquals("ohiostate-internal://add-goal/goal-sleep", link.fullURL)
        assertNotNull(runBlocking(Dispatchers.IO) { goals.getEnabledGoal("goal-sleep") })
        assertEquals(activity.getString(R.string.wellness_goal_add_goal_success_goal_message), ShadowDialog.getLatestDialog().message())
        // The link then shows the goal as taken.
        settle()
        assertTrue(article.isArticleCached("goal-sleep"))

        // The article's photo opens full screen.
        article.saveArticle(OhioStateCoreService.serverUrls!![0] + "sleep.jpg", "Sleep")
        settle()
        assertTrue(activity.shown()!! is RallaVikFullScreenPhotoFragment)
    }

    @Test
    fun feedbackFromTheSupportListIsSentAndTheEmergencyRowAsksBeforeDialing() {
        val activity = start(tab = R.id.navigation_wellnesssupport)
        activity.tapSupportRow(activity.getString(R.string.send_feedback))
        val feedback = activity.shown() as FeedbackFragment
        val form = list(feedback).children().map { list(feedback).getChildViewHolder(it) }
            .filterIsInstance<FeedbackAdapter.FeedbackViewHolder>().single()

        form.emergencyButton.performClick()
        settle()
        // No dial yet: the emergency button first asks in an AlertDialog.
        assertNull(shadowOf(activity).nextStartedActivity)
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Are you sure you want to make a call to 9-1-1?", confirm.message())
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.parse("tel:911"), dial.data)

        // Without a message nothing is sent.
        form.sendButton.performClick()
        settle()
        // The server's recorded feedback, whose entries are read by field name below.
        assertTrue(server.feedback.isEmpty())
        assertEquals("Please provide feedback in the box above", ShadowToast.getTextOfLatestToast())

        // The email field is optional; here it is filled and must reach the server too.
        form.inputEdit.text = "The app helps"
        form.emailEdit.text = "student@example.edu"
        form.sendButton.performClick()
        settle()
        assertEquals("The app helps", server.feedback.single()["content"])
        assertEquals("student@example.edu", server.feedback.single()["email"])
        assertEquals("Feedback successfully sent.", ShadowDialog.getLatestDialog().message())
        // Its Ok leaves the form.
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
        // Back on the support list after the form closes.
        assertTrue(activity.shown()!! is WellnessSupportListFragment)
    }

    @Test
    fun theCrisisTabsLinksStartTheirCallsAndText() {
        val activity = start(tab = R.id.navigation_crisis)
        val crisis = activity.shown() as CrisisArticleDetailFragment
        val article = crisis.viewModel.articleFlow.value!!
        assertEquals("Get Help", article.title)

        // Taps the buttons in article order and records each started intent as "action data"; the
        // expected list fixes both that order and the count of four.
        val started = article.components!!.filterIsInstance<ButtonComponent>().map { button ->
            crisis.tapButton(button)
            settle()
            shadowOf(activity).nextStartedActivity.let { "${it.action} ${it.data}" }
        }
        assertEquals(listOf("${Intent.ACTION_DIAL} tel:911", "${Intent.ACTION_DIAL} tel:8002738255",
            "${Intent.ACTION_SENDTO} smsto:741741", "${Intent.ACTION_DIAL} tel:8446446435"), started)

        // On a device without a messaging app the text button's link leaves the tab as it was.
        shadowOf(activity.application).checkActivities(true)
        crisis.openInternalLink("ohiostate-internal://crisis-text-line")
        settle()
        // The crisis article still shows, so the failed start left the tab in place.
        assertTrue(activity.shown() is CrisisArticleDetailFragment)
    }
}
