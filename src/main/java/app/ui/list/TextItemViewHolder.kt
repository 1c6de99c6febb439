/*
 * Holds a row's container, title and subtitle views and can widen the row's horizontal margins.
 */
package app.ui.list

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.contact.setHorizontalMarginRes
import edu.torneto.wellness.R
import itembinding.ItemUserBinding

class TextItemViewHolder(binding: ItemUserBinding) : RecyclerView.ViewHolder(binding.root) {
    val container: ConstraintLayout = binding.container
    var titleText: TextView = binding.titleText
    var subtitleText: TextView = binding.subtitleText

    fun applyOutsideMargin() {
        // Applies the large outside margin to the container; nothing here resets it, so a reused
        // row keeps the wider margin.
        container.setHorizontalMarginRes(R.dimen.outside_margin_large)
    }
}
