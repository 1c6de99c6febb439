package app.alerts

import app.jalnonex.InfoCellActionsHandler
import app.ui.list.ActionsHandler
import edu.torneto.ohiostatecore.systemmessages.SystemMessage

/**
 * One handler that AlertsAdapter passes to each interactive row's view holder.
 */
interface AlertActions : ActionsHandler, InfoCellActionsHandler {

    fun onTryAgain()

    fun onDismissAlert(bribeTra: SystemMessage)

    fun onDismissSystemMessage(systemMessage: SystemMessage)

    fun onPreciseLocationDismiss()
}
