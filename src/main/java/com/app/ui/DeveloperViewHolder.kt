package com.app.ui

import android.view.View
import androidx.core.content.ContextCompat
import app.osu.ui.ItemListAdapter
import app.osu.ui.ItemViewHolder
import databinding.ItemUserBinding
import edu.torneto.wellness.R

/**
 * View holder for rows in the developer list
 *
 * @param binding View binding granting access to the layout views for this ViewHolder.
 * @param prefKey: Preference key.
 * @param position: Position in the adapter's item array
 * @param adapter: DeveloperFragment-specific adapter
 * @param actionsHandler: Receiver of the screen's actions
 * @param onClick: Optional row click callback
 */
internal class DeveloperViewHolder(
    binding: ItemUserBinding,
    @JvmField val prefKey: String,
    @JvmField var position: Int,
    adapter: ItemListAdapter<*>,
    @JvmField val actionsHandler: DeveloperActions,
    @JvmField val onClick: (() -> Unit)? = null
) : ItemViewHolder<DeveloperItemData>(binding.root) {

    private val container = binding.developerSelectableContainer
    private val titleView = binding.developerSelectableTitleTextview
    private val subtitleView = binding.developerSelectableSubtitleTextview
    private val checkIcon = binding.developerSelectableTitleTextviewCheckbox

    private var selected = false

    fun bindItem(item: DeveloperItemData) {
        // Set before onBind, which reads the row back through item.
        this.item = item

        // Mark as selected if the persisted value matches the option's kind (enum ordinal)
        val isSelected = item.value == item.kind.ordinal

        // Only the selected row overwrites position; other rows keep their previous value.
        if (isSelected) {
            position = adapterPosition
        }
        selected = isSelected

        // Both branches set the background, so a reused holder never keeps the previous row's
        // check state.
        if (isSelected) {
            val selectedDrawable = ContextCompat.getDrawable(itemView.context, R.drawable.form_check_selected)
            checkIcon.background = selectedDrawable
        } else {
            val unselectedDrawable = ContextCompat.getDrawable(itemView.context, R.drawable.form_check_unselected)
            checkIcon.background = unselectedDrawable
        }

        onBind()

        // Each bind installs a fresh listener for this item, replacing any earlier one.
        itemView.setOnClickListener(
            MultiClickListener(this, item)
        )
    }

    override fun onBind() {
        titleView.text = item.title
        // A null subtitle hides the view with GONE, so it takes no space.
        if (item.subtitle != null) {
            subtitleView.text = item.subtitle
            subtitleView.visibility = View.VISIBLE
        } else {
            subtitleView.visibility = View.GONE
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
