/*
 * Declares the callbacks that alert-list rows invoke. It also extends two other handler
 * interfaces, and its default card methods turn a card tap into a link open and a card dismissal
 * into onDismissSystemMessage.
 */
package app.alerts

import app.jalnonex.InfoCellActionsHandler
import app.systemmessages.SystemMessageCardViewHolder
import app.ui.list.ActionsHandler
import edu.torneto.ohiostatecore.systemmessages.SystemMessage

interface AlertActions : ActionsHandler, InfoCellActionsHandler {

    fun onTryAgain()

    fun onDismissAlert(bribeTra: SystemMessage)

    fun onDismissSystemMessage(systemMessage: SystemMessage)

    fun onPreciseLocationDismiss()

    fun onPreciseLocation()

    /**
     * A tap on a system-message card opens its link, when it has one.
     */
    fun onCardClicked(holder: SystemMessageCardViewHolder) {
        // Null, empty and whitespace-only links are dropped, so the inherited onLinkClicked only
        // receives a non-blank string.
        holder.item.link?.takeIf { it.isNotBlank() }?.let { onLinkClicked(it) }
    }

    fun onCardDismissed(holder: SystemMessageCardViewHolder) {
        onDismissSystemMessage(holder.item)
    }
}
