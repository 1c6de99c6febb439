/*
 * Shows the alert screen's mixed rows in a RecyclerView. Each row's viewType chooses the holder in
 * onCreateViewHolder, and onBindViewHolder then casts the row's stored object to the type that
 * holder expects. Every holder except the text card gets the same AlertActions handler. A row must
 * therefore pair its viewType with a matching stored object, or binding fails with a
 * ClassCastException.
 */
package app.alerts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.jalnonex.InfoCellViewHolder
import app.osu.ui.AbstractRow
import app.osu.ui.ItemListAdapter
import app.osu.ui.ItemViewHolder
import app.systemmessages.SystemMessageCardViewHolder
import app.systemmessages.SystemMessageViewHolder
import app.ui.list.BribeTraViewHolder
import edu.torneto.ohiostatecore.bribetra.BribeTra
import edu.torneto.ohiostatecore.jalnonex.InfoCell
import edu.torneto.ohiostatecore.model.AbstractRowType
import edu.torneto.ohiostatecore.systemmessages.SystemMessage
import viewbinding.BribeTraBinding
import viewbinding.CardWithTextBinding
import viewbinding.InfoCellBinding
import viewbinding.SystemMessageCardBinding
import viewbinding.OsuErrorMessageBinding
import viewbinding.PreciseLocatioonReminderBinding

class AlertsAdapter(private val actionsHandler: AlertActions) :
    ItemListAdapter<AbstractRow>() {


    /**
     * The row supplies its own view type, and onCreateViewHolder accepts only six AbstractRowType
     * ordinals, so any other value throws when a holder is created.
     */
    override fun getItemViewType(position: Int): Int {
        return currentItems[position].viewType
    }

    /**
     * Branches on the holder's class, not the view type. PreciseLocationViewHolder has no branch,
     * so its rows need no stored object.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val rowItem = currentItems[position]

        if (holder is BribeTraViewHolder) {
            holder.bind(rowItem.storedObject as BribeTra)
        } else if (holder is SystemMessageViewHolder) {
            holder.bind(rowItem.storedObject as SystemMessage)
        } else if (holder is SystemMessageCardViewHolder) {
            holder.bind(rowItem.storedObject as SystemMessage)
        }  else if (holder is InfoCellViewHolder) {
            holder.bind(rowItem.storedObject as InfoCell)
        } else if (holder is CardWithTextViewHolder) {
            holder.bind(rowItem.storedObject as String)
        }
    }

    /**
     * For example, a viewType equal to SYSTEM_MESSAGE.ordinal gets a SystemMessageCardViewHolder,
     * and SYSTEM_MESSAGE_APP_ERROR gets a SystemMessageViewHolder; both later bind a
     * SystemMessage. Views are inflated unattached because RecyclerView attaches them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if(viewType == AbstractRowType.CAMPUS_ALERT.ordinal) {
            val binding = BribeTraBinding.inflate(inflater, parent, false)
            BribeTraViewHolder(binding, actionsHandler)
        } else if(viewType == AbstractRowType.SYSTEM_MESSAGE_APP_ERROR.ordinal) {
            val binding = OsuErrorMessageBinding.inflate(inflater, parent, false)
            SystemMessageViewHolder(binding, actionsHandler)
        } else if(viewType == AbstractRowType.SYSTEM_MESSAGE.ordinal) {
            val binding = SystemMessageCardBinding.inflate(inflater, parent, false)
            SystemMessageCardViewHolder(binding, actionsHandler)
        } else if(viewType == AbstractRowType.INFO_CELL.ordinal) {
            val binding = InfoCellBinding.inflate(inflater, parent, false)
            InfoCellViewHolder(binding, actionsHandler)
        } else if(viewType == AbstractRowType.ON_SCREEN_TEXT.ordinal) {
            val binding = CardWithTextBinding.inflate(inflater, parent, false)
            CardWithTextViewHolder(binding)
        } else if(viewType == AbstractRowType.PRECISE_LOCATION.ordinal) {
            val binding = PreciseLocatioonReminderBinding.inflate(inflater, parent, false)
            PreciseLocationViewHolder(binding, actionsHandler)
        } else {
            throw IllegalArgumentException("View type $viewType is unknown")
        }
    }

    /**
     * Binds no data. Its two buttons forward to onPreciseLocation and onPreciseLocationDismiss,
     * and they are wired once in init, so a recycled holder keeps the same listeners.
     */
    inner class PreciseLocationViewHolder(binding: PreciseLocatioonReminderBinding, actionsHandler: AlertActions) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.preciseLocationReminderButton.setOnClickListener {
                actionsHandler.onPreciseLocation()
            }

            binding.preciseLocationReminderDismiss.setOnClickListener {
                // Dismiss it
                actionsHandler.onPreciseLocationDismiss()
            }
        }
    }

    /**
     * onBind copies the bound string into the card's body text view.
     */
    class CardWithTextViewHolder(binding: CardWithTextBinding) : ItemViewHolder<String>(binding.root) {

        private val textView = binding.cardWithTextBody

        override fun onBind() {
            textView.text = item
        }
    }
}
