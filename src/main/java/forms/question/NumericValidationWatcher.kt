/*
 * Text watcher base for numeric inputs. Each finished edit goes to onTextUpdated, and subclasses
 * call validateNumeric, which runs the question's range check and shows its result as the error
 * state of the bound TextInputLayout.
 */
package forms.question

import android.text.Editable
import android.text.TextWatcher

import com.google.android.material.textfield.TextInputLayout

abstract class NumericValidationWatcher(val layout: TextInputLayout) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {
        onTextUpdated(s.toString())
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    abstract fun onTextUpdated(text: String)

    fun validateNumeric(question: Question, minimum: Float?, maximum: Float?): Boolean {
        val result = question.checkNumericInputIsValid(minimum, maximum)
        if (result.isValid) {
            layout.isErrorEnabled = false
        } else {
            layout.isErrorEnabled = true
            layout.error = result.errorString
        }
        // Returns true only when the error display was just turned off, which happens when the
        // input passed.
        return !layout.isErrorEnabled
    }
}
