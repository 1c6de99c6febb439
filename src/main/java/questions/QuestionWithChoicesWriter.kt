package questions

import app.wellness.db.WellnessDaoHolder
import edu.torneto.wellnessmodule.plan.WellnessPlanQuestion

/**
 * Writes the server's plan questions and their choices into the plan DAO. A question or choice
 * that is stored already keeps its answer and selection.
 */
class QuestionWithChoicesWriter {
    suspend fun write(wellnessRepository: WellnessDaoHolder, questions: List<WellnessPlanQuestion>?) {
        val dao = wellnessRepository.scheduleDao
        questions?.forEach { question ->
            dao.insertQuestion(question)
            question.choices?.forEach { choice ->
                choice.questionId = question.id
                if (dao.getChoiceSelections(choice.id).none { it.questionId == question.id }) dao.insert(choice)
            }
        }
    }
}
