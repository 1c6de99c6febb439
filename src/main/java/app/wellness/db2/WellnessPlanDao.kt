package app.wellness.db2

import edu.torneto.wellnessmodule.plan.WellnessPlanChoice
import edu.torneto.wellnessmodule.plan.WellnessPlanQuestion
import kotlinx.coroutines.flow.Flow
import questions.QuestionWithChoices

/**
 * Store of the wellness plan form: the answers to its questions and the choices offered for them.
 */
abstract class WellnessPlanDao {
    abstract suspend fun insert(choice: WellnessPlanChoice)

    abstract suspend fun updateAnswer(questionId: String, answer: String?)

    abstract suspend fun updateIsSelected(choiceId: String, isSelected: Boolean)

    abstract suspend fun getChoiceSelections(choiceId: String): List<WellnessPlanChoice>

    abstract fun getChoices(questionId: String): Flow<List<WellnessPlanChoice>>

    /** Stores a question unless one with its id is stored, so a stored answer stays. */
    abstract suspend fun insertQuestion(question: WellnessPlanQuestion)

    abstract fun getQuestionsWithChoices(): Flow<List<QuestionWithChoices>>
}
