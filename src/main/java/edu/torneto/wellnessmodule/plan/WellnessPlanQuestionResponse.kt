/*
 * Groups the wellness plan questions as response data; the list defaults to null.
 */
package edu.torneto.wellnessmodule.plan

import app.osu.ui.ResponseData
import forms.question.QuestionGroup

data class WellnessPlanQuestionResponse(
    override val questions: List<WellnessPlanQuestion>? = null,
): QuestionGroup(), ResponseData {

    companion object
}
