/*
 * Adds one system message to the session store on the IO dispatcher.
 */
package app.alerts

import edu.torneto.ohiostatecore.alerts.AlertsViewModel
import edu.torneto.ohiostatecore.systemmessages.SystemMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Collections

class InsertSystemMessageJob(
    private val viewModel: AlertsViewModel,
    private val message: SystemMessage
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            // The message goes in as a one-element immutable list because insertAll is called with
            // a collection.
            viewModel.repository.sessionDao.insertAll(
                Collections.singletonList(message)
            )
        }

    }
}
