/*
 * Saves the model's dismissed info-cell IDs under their preference key. After the save is awaited,
 * it inverts isRefreshing, so that value changes on every call whatever it held before.
 */
package app.alerts

import preferences.FeatureFlagStore
import edu.torneto.ohiostatecore.alerts.AlertsViewModel
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey

class DismissInfoCellCall(
    private val model: AlertsViewModel,
) {
    suspend operator fun invoke() {
        FeatureFlagStore.saveDismissedIds(DataStorePreferenceKey.INFO_CELLS_DISMISSED_IDS, model.userPreferencesRepository, model.dismissedInfoCellIds)
        model.isRefreshing.value = !model.isRefreshing.value
    }
}
