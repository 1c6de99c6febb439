/*
 * Records a dismissal by storing the given set of dismissed ids under the system-message
 * dismissed-ids preference and then deleting the message from the session store, in that order;
 * the scope argument is not used.
 */
package app.alerts

import edu.torneto.ohiostatecore.alerts.AlertsViewModel
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import edu.torneto.ohiostatecore.systemmessages.SystemMessage
import kotlinx.coroutines.CoroutineScope
import preferences.FeatureFlagStore

class DismissSystemMessageJob(
    private val viewModel: AlertsViewModel,
    private val dismissedIds: Set<String>,
    private val message: SystemMessage
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        FeatureFlagStore.setPreference(
            DataStorePreferenceKey.SYSTEM_MESSAGE_DISMISSED_IDS,
            viewModel.userPreferencesRepository,
            dismissedIds
        )

        viewModel.repository.sessionDao.deleteMessage(message)
    }
}
