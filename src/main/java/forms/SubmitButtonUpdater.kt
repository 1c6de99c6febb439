package forms

import android.widget.Button
import edu.torneto.wellness.R

/**
 * Manages setting the button's state to a non-pending state once a response to the form has been
 * received.
 *
 */
internal class SubmitButtonUpdater(private val button: Button): () -> Unit {
    /**
     * Runs after a submission succeeds or fails. It restores the normal label and re-enables the
     * button.
     */
    override fun invoke() {
        button.text = button.context.getString(R.string.submit_button_text)
        button.isEnabled = true
    }
}
