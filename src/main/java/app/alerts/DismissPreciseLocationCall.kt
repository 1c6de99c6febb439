/*
 * Stores true for the precise-location-reminder-dismissed flag. After that save, it inverts
 * isRefreshing, so that value changes on each call regardless of its prior state.
 */
package app.alerts

import preferences.FeatureFlagStore
import edu.torneto.ohiostatecore.alerts.AlertsViewModel
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey

class DismissPreciseLocationCall(
    private val model: AlertsViewModel,
) {
    suspend operator fun invoke() {
        FeatureFlagStore.saveFlag(DataStorePreferenceKey.PRECISE_LOCATION_REMINDER_DISMISSED, model.userPreferencesRepository, true)
        model.isRefreshing.value = !model.isRefreshing.value
    }
}
