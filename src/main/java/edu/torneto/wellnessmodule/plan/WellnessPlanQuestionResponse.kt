package edu.torneto.wellnessmodule.plan

import loading.FormLoadCoroutine
import forms.question.QuestionGroup

/**
 * questions defaults to null, not an empty list.
 */
data class WellnessPlanQuestionResponse(
    override val questions: List<WellnessPlanQuestion>? = null,
): QuestionGroup(), FormLoadCoroutine {

    companion object
}
