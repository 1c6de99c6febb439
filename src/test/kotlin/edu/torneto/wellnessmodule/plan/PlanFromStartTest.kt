/*
 * Drives the Plan tab end to end through MainActivity under Robolectric. The test opens the tab
 * and waits for the form's three rows, two questions and the submit row. It then types a text
 * answer, opens the choices picker from the drop-down row, adds an own response through the alert
 * dialog, ticks two boxes and confirms with the toolbar's done action. Finally it submits, returns
 * to the tab to check that the plan is read-only, and reopens it for editing. The private helpers
 * read the shared activity field and turn the fragment's recycler view and view model into plain
 * lists for the assertions.
 */
package edu.torneto.wellnessmodule.plan

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import edu.torneto.wellness.MainActivity
import edu.torneto.wellness.R
import edu.torneto.wellness.StartedAppTest
import edu.torneto.wellnessmodule.plan.form.WellnessPlanChoicesFragment
import edu.torneto.wellnessmodule.plan.form.WellnessPlanFormFragment
import forms.question.QuestionWithChoices
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The Plan tab from the app's start: its questions show, an answer is typed, choices picked, the plan submitted and edited. */
class PlanFromStartTest : StartedAppTest() {
    /**
     * Assigned by start() at the beginning of the test; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainActivity

    /** Idles the main looper until the condition holds, while the server, Room and coroutines answer. */
    private fun until(condition: () -> Boolean) {
        // Each round idles the looper before checking, so posted main-thread work runs first.
        // After 100 failed checks, about ten seconds of sleeping, error() fails the test with
        // IllegalStateException.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            // The sleep gives work on other threads time to finish, which idling the looper alone
            // does not advance.
            Thread.sleep(100)
        }
        error("timed out")
    }

    /**
     * Idling after selecting the tab lets the navigation commit before shown() is read. The cast
     * throws ClassCastException if another fragment is on screen.
     */
    private fun MainActivity.plan(): WellnessPlanFormFragment {
        tabs().selectedItemId = R.id.navigation_wellnessplan
        shadowOf(Looper.getMainLooper()).idle()
        return shown() as WellnessPlanFormFragment
    }

    private fun WellnessPlanFormFragment.list() = requireView().findViewById<RecyclerView>(R.id.osu_recyclerview_list_recyclerview)

    /**
     * Only rows holding a QuestionWithChoices count, so the submit row is left out. A null list
     * gives an empty result.
     */
    private fun WellnessPlanFormFragment.questions() = getViewModel().masterListLiveData.value.orEmpty().filter { it.storedObject is QuestionWithChoices }

    /**
     * Depth-first search that returns the view itself if it is an EditText, otherwise the first
     * EditText among its children in order, or null. It reaches the dialog's input without knowing
     * its id.
     */
    private fun View.editText(): EditText? = this as? EditText
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).editText() } }

    /**
     * Reads the second question, the drop-down. The checked titles are sorted so the assertion
     * does not depend on list order, and the call throws IndexOutOfBoundsException while fewer
     * than two questions exist.
     */
    private fun WellnessPlanFormFragment.picked() = (questions()[1].storedObject as QuestionWithChoices).choices.filter { it.isChecked }.map { it.title }.sorted()

    @Test
    fun answersPicksSubmitsAndEditsThePlan() {
        activity = start()
        var form = activity.plan()
        until { form.list().childCount == 3 }
        // The order matters: the text input must be row 0 and the drop-down row 1, as the clicks
        // below assume.
        assertEquals(listOf("textInput", "dropDown"), form.questions().map { (it.storedObject as QuestionWithChoices).question.type })

        // The text is set between gaining and losing focus, matching how a user edits the field.
        val answer = form.list().getChildAt(0).findViewById<EditText>(R.id.form_text_input)
        answer.requestFocus()
        answer.setText("Sleep eight hours")
        answer.clearFocus()

        // The drop-down opens the choices; an own response, typed in the add dialog, is listed first.
        form.list().getChildAt(1).findViewById<View>(R.id.dropdown_menu_clear_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails unless the click navigated to the picker.
        val picker = activity.shown() as WellnessPlanChoicesFragment
        val choices = picker.requireView().findViewById<RecyclerView>(R.id.wellness_plan_choices_list)
        // Only rows carrying the checkbox id count; mapNotNull drops any other row.
        fun boxes() = (0 until choices.childCount).mapNotNull { choices.getChildAt(it).findViewById<CheckBox>(R.id.wellness_plan_choice_item_checkbox_checkbox) }
        // The three boxes are the seeded choices, present before any own response is added.
        until { boxes().size == 3 }
        picker.requireView().findViewById<View>(R.id.wellness_plan_choices_add).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.window!!.decorView.editText()!!.setText("My roommate")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // An own response must appear as the first box before the test goes on.
        until { boxes().firstOrNull()?.text == "My roommate" }
        settle()
        // Boxes are found by text, not position, so the inserted response does not shift which box
        // is ticked.
        boxes().first { it.text == "Family" }.performClick()
        settle()
        boxes().first { it.text == "My roommate" }.performClick()
        settle()
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_done, 0)
        // All three must hold together: the form is back, it still has two questions, and two
        // choices are picked.
        until { activity.shown() is WellnessPlanFormFragment && form.questions().size == 2 && form.picked().size == 2 }
        assertEquals(listOf("Family", "My roommate"), form.picked())

        // Row 2 is the submit row, after the two questions.
        form.list().getChildAt(2).findViewById<Button>(R.id.submitButton).performClick()
        // isEditable turning false marks the submission as done.
        until { form.getViewModel().isEditable.value == false }

        // Submitting leaves the screen; back on the tab, the plan keeps its answers and is read-only.
        form = activity.plan()
        until { form.questions().size == 2 && form.questions().none { it.isEdit } }
        assertEquals("Sleep eight hours", (form.questions()[0].storedObject as QuestionWithChoices).question.answer)
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        // The done action stays visible on a submitted plan, since it is what reopens editing.
        assertTrue(toolbar.menu.findItem(R.id.action_done).isVisible)

        toolbar.menu.performIdentifierAction(R.id.action_done, 0)
        // Triggering it puts every question back into edit mode.
        until { form.questions().all { it.isEdit } }
    }
}
