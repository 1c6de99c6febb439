package app.jalnonex

import android.view.View
import android.widget.TextView
import app.osu.ui.ItemViewHolder
import edu.torneto.ohiostatecore.jalnonex.InfoCell
import viewbinding.InfoCellBinding

/**
 * An [ItemViewHolder] that shows an [InfoCell] through an [InfoCellBinding].
 */
class InfoCellViewHolder(
    binding: InfoCellBinding,
    private val actionsHandler: InfoCellActionsHandler
): ItemViewHolder<InfoCell>(binding.root) {
    val iconLayout = binding.iconLayout as View
    val titleView = binding.titleView as TextView
    val subtitleView = binding.subtitleView
    val dismissButton = binding.dismissView

    /**
     * Listeners are set once per holder and call item at click time, so they follow whatever
     * item is bound.
     */
    init {
        (binding.cardView as View).setOnClickListener {
            actionsHandler.onCardClick(item)
        }
        dismissButton.setOnClickListener {
            actionsHandler.onDismiss(item)
        }
    }

    override fun onBind() {
        val context = itemView.context
        val item = item
        // The gradient is rebuilt from the item view's context on every bind.
        iconLayout.background = item.getBackgroundGradient(context)
        titleView.text = item.title
        subtitleView.text = item.body
    }
}
