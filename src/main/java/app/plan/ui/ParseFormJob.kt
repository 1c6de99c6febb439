/*
 * Walks the form view model's current row list and, for each row whose stored object is a question
 * with choices, rebuilds that question's in-memory answers from its checked choices. Only text and
 * multiline text rows with a non-null answer have that answer written to the schedule DAO by
 * question id, so choice answers are not persisted here.
 */
package app.plan.ui

import edu.torneto.forms.model.FormType
import edu.torneto.wellnessmodule.plan.form.WellnessPlanFormViewModel
import forms.question.QuestionWithChoices
import logging.AppLogger

/**
 * Parse the selected form answers from the form's item list.
 */
class ParseFormJob(private val model: WellnessPlanFormViewModel) {
    suspend operator fun invoke() {
        // A null list makes the job a no-op, and rows whose stored object is not a
        // QuestionWithChoices are skipped.
        model.masterListLiveData.value?.let { rows ->
            for (formAdapterItem in rows) {
                (formAdapterItem.storedObject as? QuestionWithChoices)?.let {

                    // Save the titles of the checked choices as the question's answers
                    it.choices?.let { choices ->
                        it.question.answers = choices.filter { choice ->
                            choice.isChecked
                        }.map { choice ->
                            choice.title
                        }.toMutableList()
                    }
                    // View types are compared as FormType ordinals, so reordering that enum
                    // changes which rows match.
                    if (formAdapterItem.viewType == FormType.TEXT_INPUT.ordinal || formAdapterItem.viewType == FormType.MULTILINE_TEXT_INPUT.ordinal) {
                        AppLogger.d(it.question.answer)
                        it.question.answer?.let { answer ->
                            model.wellnessRepository.scheduleDao.updateAnswer(
                                it.question.id, answer
                            )
                        }
                    }
                }
            }
        }
    }
}
