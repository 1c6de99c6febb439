/*
 * Text watcher base that ignores the before-change and during-change callbacks and hands each
 * finished edit, as a string, to a subclass's onTextUpdated.
 */
package forms.question

import android.text.Editable
import android.text.TextWatcher

import com.google.android.material.textfield.TextInputLayout

abstract class LengthValidationWatcher(val layout: TextInputLayout) : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // A null Editable reaches onTextUpdated as the literal text "null".
        onTextUpdated(s.toString())
    }

    /** Validates the updated text against the question's length rules. */
    abstract fun onTextUpdated(text: String)
}
