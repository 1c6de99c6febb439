/*
 * Binds a SwitchItem to a data-bound switch row whose checked-change listener is attached once, at
 * construction.
 */
package app.ui.list

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.contact.setHorizontalMarginRes
import edu.torneto.wellness.R
import viewbinding.SwitchDataBinding

class SwitchViewHolder(val binding: SwitchDataBinding) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.toggleSwitch.setOnCheckedChangeListener(GoalSection(this))

    }

    fun applyOutsideMargin() {
        val rootLayout = this.binding.rootLayout
        rootLayout.setHorizontalMarginRes(R.dimen.outside_margin_large)
    }

    fun bind(item: SwitchItem) {
        this.binding.setModel(item)
        // Applies the model to the views immediately rather than on the next frame, so a recycled
        // row never shows the previous item's state.
        this.binding.executePendingBindings()
    }
}
