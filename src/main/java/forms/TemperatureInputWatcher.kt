/*
 * Re-validates a temperature answer on every text change, converting the question's bounds when
 * the converted-unit button is checked. The result is stored on the holder's row and passed to
 * FormView.setSubmitEnabled.
 */
package forms

import com.google.android.material.textfield.TextInputLayout
import conversion.TemperatureConversions
import formitems.TemperatureInputState
import forms.question.NumericValidationWatcher as BaseNumericValidationWatcher

/**
 * Validates temperature questions.
 *
 */
internal class TemperatureInputWatcher(
    private val holder: FormAdapter.TemperatureViewHolder,
    private val temperatureInputState: TemperatureInputState,
    layout: TextInputLayout
): BaseNumericValidationWatcher(layout) {

    override fun onTextUpdated(s: String) {
        val question = holder.questionWithChoices.question

        var minimumValue = question.minimumValue?.toFloat()
        var maximumValue = question.maximumValue?.toFloat()

        // Convert the bounds when the other temperature unit is selected
        if (temperatureInputState.unitToggleGroup.checkedButtonId == temperatureInputState.convertedUnitButton.id) {
            // Both bounds go through the same conversion, and a missing bound stays null.
            minimumValue = minimumValue?.let { TemperatureConversions.convert(it) }
            maximumValue = maximumValue?.let { TemperatureConversions.convert(it) }
        }

        // Range checking needs both bounds. For example, if a question has a minimum but no
        // maximum, any input is accepted.
        if (minimumValue != null && maximumValue != null) {
            holder.row().isValid = validateNumeric(question, minimumValue, maximumValue)
        } else {
            holder.row().isValid = true
        }

        holder.formView.setSubmitEnabled(holder.row().isValid)
    }
}
