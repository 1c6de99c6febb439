package app.jalnonex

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
    val iconLayout = binding.infoCellIconLayout
    val titleView = binding.infoCellTitle
    val subtitleView = binding.infoCellSubtitle
    val dismissButton = binding.infoCellDismiss

    /**
     * Listeners are set once per holder and call getItem() at click time, so they follow whatever
     * item is bound.
     */
    init {
        binding.infoCellCard.setOnClickListener {
            actionsHandler.onCardClick(getItem())
        }
        dismissButton.setOnClickListener {
            actionsHandler.onDismiss(getItem())
        }
    }

    override fun onBind() {
        val context = itemView.context
        val item = getItem()
        // The gradient is rebuilt from the item view's context on every bind.
        iconLayout.background = item.getBackgroundGradient(context)
        titleView.text = getItem().title
        subtitleView.text = getItem().body
    }
}
