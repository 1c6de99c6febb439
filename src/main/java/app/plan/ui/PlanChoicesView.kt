/*
 * View contract for the plan choices form: it reports whether submit is enabled, shows a
 * question's choices with response bounds, and sets a text answer by question id.
 */
package app.plan.ui

import edu.torneto.wellnessmodule.plan.WellnessPlanChoice
import forms.FormView

interface PlanChoicesView : FormView {
    fun isSubmitEnabled(): Boolean
    fun showPlanChoices(
        title: String,
        questionId: String,
        choices: List<WellnessPlanChoice>,
        numberOfResponsesMinimum: Int,
        numberOfResponsesMaximum: Int?
    )

    fun setTextAnswer(questionId: String, answer: String)
}
