/*
 * Re-checks a numeric answer on every text change. validateNumeric from the base class decides
 * only when the question defines both a minimum and a maximum; otherwise the row counts as valid.
 * The result is stored on the holder's row and passed to FormView.setSubmitEnabled, which also
 * consults the view model's errors.
 */
package forms

import com.google.android.material.textfield.TextInputLayout
import forms.question.NumericValidationWatcher as BaseNumericValidationWatcher

/**
 * Validates numeric questions.
 *
 */
internal class NumericValidationWatcher(
    private val holder: FormAdapter.NumericViewHolder,
    layout: TextInputLayout
): BaseNumericValidationWatcher(layout) {

    override fun onTextUpdated(s: String) {
        val questionWithChoices = holder.questionWithChoices

        // Determine if this is a valid input
        if (questionWithChoices.question.minimumValue != null) {
            if (questionWithChoices.question.maximumValue != null) {
                holder.row().isValid = validateNumeric(
                    questionWithChoices.question,
                    null,
                    null
                )
            } else {
                holder.row().isValid = true
            }
        } else {
            holder.row().isValid = true
        }

        holder.formView.setSubmitEnabled(holder.row().isValid)
    }
}
