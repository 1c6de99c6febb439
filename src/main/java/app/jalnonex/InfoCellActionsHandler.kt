/*
 * Receives the dismiss and card-click events for an info cell.
 */
package app.jalnonex

import edu.torneto.ohiostatecore.jalnonex.InfoCell

interface InfoCellActionsHandler {
    fun onDismiss(cell: InfoCell)
    fun onCardClick(cell: InfoCell)
}
