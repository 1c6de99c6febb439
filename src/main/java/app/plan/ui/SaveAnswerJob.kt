/*
 * Writes one text answer for the given question id to the schedule DAO when invoked from a
 * coroutine.
 */
package app.plan.ui

import edu.torneto.wellnessmodule.plan.form.WellnessPlanFormViewModel

class SaveAnswerJob(private val model: WellnessPlanFormViewModel, private val questionId: String, private val answer: String){
    suspend operator fun invoke() {
        model.wellnessRepository.scheduleDao.updateAnswer(questionId, answer)
    }
}
