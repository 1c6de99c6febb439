/*
 * Wraps a text-answer view and looks up its input layout and edit text once. The public
 * constructor lets a holder wrap a view that was not inflated here.
 */
package forms.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import edu.torneto.wellness.R

/** Binding of form_text_input_item: a titled text answer. */
class TextInputItemBinding(private val rootView: View) : ViewBinding {
    /**
     * findViewById also matches the root itself, so a root that is the input layout resolves to
     * itself.
     */
    val textInputLayout: TextInputLayout = rootView.findViewById(R.id.form_text_input_layout)
    @JvmField val textInput: TextInputEditText = rootView.findViewById(R.id.form_text_input)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Inflates form_text_input_item without attaching it. The view is added to the parent only
         * when attachToParent is true and a parent exists.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            TextInputItemBinding(inflater.inflate(R.layout.form_text_input_item, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
