/*
 * Deletes every stored system message of one type, doing the database work on the IO dispatcher.
 */
package app.alerts

import edu.torneto.ohiostatecore.alerts.AlertsViewModel
import edu.torneto.ohiostatecore.systemmessages.SystemMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoveSystemMessageJob(
    private val viewModel: AlertsViewModel,
    private val type: SystemMessage.MessageType
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            viewModel.repository.sessionDao.deleteMessagesByType(type)
        }
    }
}
