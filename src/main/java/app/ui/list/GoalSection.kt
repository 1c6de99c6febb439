package app.ui.list

import android.widget.CompoundButton

/**
 * Hands a switch row's change to the model it is bound to.
 */
class GoalSection(private val holder: SwitchViewHolder) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        holder.binding.model?.onCheckedChange?.invoke(button, isChecked)
    }
}
