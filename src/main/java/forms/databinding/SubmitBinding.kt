/*
 * Inflates form_submit and exposes its button. executePendingBindings applies the form's loading
 * state to the button, so call it after setting form.
 */
package forms.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import edu.torneto.wellness.R
import forms.question.LoadingState

/** Binding of form_submit: the form's submit button, disabled while the form is loading. */
class SubmitBinding(private val rootView: View) : ViewBinding {
    val submitButton: Button = rootView.findViewById(R.id.submitButton)

    var lifecycleOwner: LifecycleOwner? = null
    /**
     * Read by executePendingBindings, and the button is enabled while it is null.
     */
    var form: LoadingState? = null

    override fun getRoot(): View = rootView

    fun executePendingBindings() {
        // The button is disabled only when loading holds true. A null form, a null value or false
        // all enable it.
        submitButton.isEnabled = form?.loading?.value != true
    }

    companion object {
        /**
         * The layout is not attached during inflate, so the binding keeps the inflated layout
         * root.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            SubmitBinding(inflater.inflate(R.layout.form_submit, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
