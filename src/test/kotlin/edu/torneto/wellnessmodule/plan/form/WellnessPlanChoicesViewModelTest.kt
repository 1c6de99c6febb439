/*
 * Exercises WellnessPlanChoicesViewModel against the seeded database. The model gets its
 * navigation arguments through a SavedStateHandle. Each test waits on masterList with awaitValue
 * and keeps only choice rows, each pairing a choice with a Boolean enabled flag.
 */
package edu.torneto.wellnessmodule.plan.form

import androidx.lifecycle.SavedStateHandle
import app.osu.ui.AbstractRow
import app.plan.ui.AddUserDefinedChoiceJob
import app.plan.ui.ToOptionsDetailAction
import edu.torneto.ohiostatecore.model.AbstractRowType
import edu.torneto.wellnessmodule.plan.WellnessPlanChoice
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WellnessPlanChoicesViewModelTest {
    private val holder = planDatabase()
    /**
     * The arguments of a ToOptionsDetailAction for question id feel are put under the bundle_args
     * key of the handle.
     */
    private val model = WellnessPlanChoicesViewModel(holder, SavedStateHandle(mapOf("bundle_args" to
        ToOptionsDetailAction(PlanChoices("How do you feel?", "feel", emptyList()), 1, 2).arguments)))

    @Suppress("UNCHECKED_CAST")
    private fun choiceRows(rows: List<AbstractRow>) = rows.filter { it.viewType == AbstractRowType.WELLNESS_PLAN_CHOICE.ordinal }
        .map { it.storedObject as Pair<WellnessPlanChoice, Boolean> }

    @Test
    fun pickingTheMaximumDisablesTheOtherChoices() {
        val choices = choiceRows(model.masterList.awaitValue { choiceRows(it).size == 3 })
        // Ticking calm and tired reaches the seeded maximum of two responses. Setting isLoading
        // afterwards gives the model a change to react to, and the wait then looks for a list with
        // exactly one disabled choice.
        choices[0].first.isChecked = true
        choices[1].first.isChecked = true
        model.isLoading.value = true

        val enabled = choiceRows(model.masterList.awaitValue { rows -> choiceRows(rows).count { !it.second } == 1 })
            .associate { it.first.id to it.second }
        // Worked case: with a maximum of 2 and two ticked, only the unticked happy is disabled,
        // and the ticked ones stay enabled.
        assertEquals(mapOf("calm" to true, "tired" to true, "happy" to false), enabled)
        assertEquals(2, model.selectedChoices.size)
    }

    @Test
    fun anOwnResponseIsStoredAndListedFirst() {
        runBlocking {
            // The job is invoked directly instead of through the add dialog.
            AddUserDefinedChoiceJob(model, WellnessPlanChoice("mine", "feel", "Rested", isUserDefinedChoice = true)).invoke()
        }
        // Four rows means the three seeded choices plus the own response, which must come first.
        val choices = choiceRows(model.masterList.awaitValue { choiceRows(it).size == 4 })
        assertEquals("Rested", choices.first().first.title)
    }
}
