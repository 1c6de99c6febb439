/*
 * Holds the views of the drop-down plan item, each looked up by id once when the binding is built,
 * and the Question the item belongs to. executePendingBindings copies that question's description
 * onto the root's content description.
 */
package wellness.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import edu.torneto.wellness.R
import forms.question.Question

/** Binding of wellness_plan_form_drop_down_item: a plan question whose answers are picked from choices. */
class DropdownItemBinding(private val rootView: View) : ViewBinding {
    val dropdownMenuCardTitle: TextView = rootView.findViewById(R.id.dropdown_menu_card_title)
    val choicesText: TextView = rootView.findViewById(R.id.dropdown_menu_choices_text)
    val clearIcon: View = rootView.findViewById(R.id.dropdown_menu_clear_icon)
    val clearButton: View = rootView.findViewById(R.id.dropdown_menu_clear_button)

    var question: Question? = null

    override fun getRoot(): View = rootView

    /** Shows the bound question's description under its title. */
    fun executePendingBindings() {
        // With no question set, the ?. call gives null, which clears any earlier content
        // description.
        rootView.contentDescription = question?.description
    }

    companion object {
        /**
         * Inflates unattached and then adds the view by hand. A null parent with attachToParent
         * true adds the view nowhere.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            DropdownItemBinding(inflater.inflate(R.layout.wellness_plan_form_drop_down_item, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
