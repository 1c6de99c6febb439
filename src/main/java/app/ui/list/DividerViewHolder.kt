/*
 * Exposes the container of a divider row layout so callers can style it.
 */
package app.ui.list

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import databinding.OsuDividerBinding as CheckCardBinding

class DividerViewHolder(binding: CheckCardBinding) : RecyclerView.ViewHolder(binding.root) {
    val container: ConstraintLayout = binding.cardView
}
