/*
 * Checks that writing a fresh copy of a question over the seeded database keeps the user's answer
 * and picked choice. The answer and the pick are set straight through the DAO before the rewrite.
 */
package edu.torneto.wellnessmodule.plan.form

import edu.torneto.wellnessmodule.plan.WellnessPlanChoice
import edu.torneto.wellnessmodule.plan.WellnessPlanQuestion
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import questions.QuestionWithChoicesWriter

@RunWith(RobolectricTestRunner::class)
class QuestionWithChoicesWriterTest {
    @Test
    fun aNewLoadOfTheQuestionsKeepsTheAnswerAndThePickedChoice() = runBlocking {
        val holder = planDatabase()
        val dao = holder.scheduleDao
        dao.updateAnswer("feel", "Better each day")
        dao.updateIsSelected("tired", true)

        // The reloaded question carries no answer and no checked choice, so both values read back
        // must come from the stored rows.
        val reloaded = WellnessPlanQuestion(id = "feel", type = "dropDown", title = "How do you feel?")
        reloaded.choices = listOf("calm", "tired", "happy").map { WellnessPlanChoice(id = it, title = it) }
        QuestionWithChoicesWriter().write(holder, listOf(reloaded))

        // first() takes the flow's current list, and single() also asserts that the rewrite did
        // not duplicate the question.
        val stored = dao.getQuestionsWithChoices().first().single()
        assertEquals("Better each day", stored.question.answer)
        assertEquals(listOf("tired"), stored.choices.filter { it.isChecked }.map { it.id })
    }
}
