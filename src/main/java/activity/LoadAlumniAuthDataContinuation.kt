/*
 * When the alumni auth feature flag is on, loads the alumni auth JSON on the IO dispatcher and
 * persists any returned value into the view model's preference store.
 */
package activity

import androidx.lifecycle.viewModelScope
import app.featureflags.FeatureFlagManager
import app.service.loadJsonManagerByKey
import edu.torneto.ohiostatecore.authentication.AlumniAuthResponse
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import edu.torneto.ohiostatecore.featureflags.Feature
import edu.torneto.ohiostatecore.jsonmanager.JsonManagerKey
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun OhioStateCoreActivityViewModel.loadAlumniAuthData(featureFlags: FeatureFlagManager) {
    viewModelScope.launch {
        if (featureFlags.isEnabled(Feature.ALUMNI_AUTH)) {
            // The flag check runs in the outer coroutine, and only the load and persist move to
            // the IO dispatcher.
            viewModelScope.launch(Dispatchers.IO) {
                // A one-day cache timeout (86,400,000 ms) applies, and a null value skips persist.
                repository.loadJsonManagerByKey<AlumniAuthResponse>(
                    key = JsonManagerKey.ALUMNI_AUTH.getKey(),
                    lastModifiedDataStoreKey = DataStorePreferenceKey.LAST_JSON_MANAGE_ALUMNI_AUTH,
                    cacheTimeoutMs = TimeUnit.DAYS.toMillis(1),
                ) { repository.provider.fetchAlumniAuth(it) }.value?.persist(preferenceStore)
            }
        }
    }
}
