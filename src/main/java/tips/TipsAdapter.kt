/*
 * Renders tip rows of three kinds, chosen by AbstractRowType ordinal: headers, dividers and info
 * cells. Each item's viewType picks the holder created. Binding reads the item's storedObject as a
 * title string for card holders or as an InfoCell for info-cell holders.
 */
package tips

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.jalnonex.InfoCellActionsHandler
import app.jalnonex.InfoCellViewHolder
import app.osu.ui.ItemListAdapter
import app.osu.ui.TypedItem
import app.ui.list.CardViewHolder
import edu.torneto.ohiostatecore.jalnonex.InfoCell
import edu.torneto.ohiostatecore.model.AbstractRowType
import viewbinding.InfoCellBinding
import ui.binding.ViewBinders

class TipsAdapter(val actionsHandler: InfoCellActionsHandler) : ItemListAdapter<TypedItem>() {

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    override fun onBindViewHolder(eventViewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when (eventViewHolder) {

            is CardViewHolder -> {
                // storedObject must be a String or null here, or the cast throws
                // ClassCastException.
                eventViewHolder.titleText.text = item.storedObject as String?
            }

            is InfoCellViewHolder -> {
                // storedObject must be a non-null InfoCell. A holder of any other type gets
                // nothing bound.
                eventViewHolder.bind(item.storedObject as InfoCell)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type outside the HEADER, DIVIDER and ITEM ordinals throws
        // IllegalArgumentException.
        return when (viewType) {
            AbstractRowType.HEADER.ordinal -> ViewBinders.inflateSubheading(parent, false)

            AbstractRowType.DIVIDER.ordinal -> ViewBinders.inflateDivider(parent, false)

            AbstractRowType.ITEM.ordinal -> {
                val viewHolder = InfoCellViewHolder(InfoCellBinding.inflate(inflater, parent, false), actionsHandler)
                // Every info cell in this list hides its dismiss button, matching the fragment's
                // empty onDismiss.
                viewHolder.dismissButton.visibility = View.GONE

                return viewHolder
            }

            else -> throw IllegalArgumentException("View type $viewType is unknown")
        }
    }
}
