package networking

import preferences.FeatureFlagStore
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey

/**
 * Clear login domain
 *
 * A coroutine to clear the login domain from the data store.
 *
 * @param client The OhioStateCoreOkHttpClient.
 */
suspend fun clearLoginDomain(client: OhioStateCoreOkHttpClient) {
    // Only LOGIN_DOMAIN is removed. Other entries in the data store stay as they are.
    FeatureFlagStore.removePreference(DataStorePreferenceKey.LOGIN_DOMAIN, client.dataStore)
}
