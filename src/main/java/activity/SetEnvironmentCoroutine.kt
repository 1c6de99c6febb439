/*
 * Reads the stored server endpoint and shows a "Test Environment" subtitle in the action bar when
 * it selects the test server, clearing the subtitle otherwise.
 */
package activity

import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import edu.torneto.ohiostatecore.networking.ServerEnvironmentEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import preferences.readPreference

internal suspend fun OhioStateCoreActivity.setEnvironment() {
    val endpoint: Int? = readPreference<Int>(DataStorePreferenceKey.SERVER_ENDPOINT, userPreferencesRepository).first()
    // No stored endpoint means the production server
    isRecreatePending = (endpoint ?: ServerEnvironmentEnum.PRODUCTION.ordinal) == ServerEnvironmentEnum.TEST.ordinal
    // Action bar changes are made on the main dispatcher, while the preference read above runs on
    // the caller's context.
    withContext(Dispatchers.Main) {
        if (!isRecreatePending) {
            supportActionBar?.subtitle = null
        } else {
            supportActionBar?.subtitle = "Test Environment"
        }
    }
}
