/*
 * Persists the device token: a non-null value is stored under DEVICE_TOKEN and null removes the
 * key. The client's deviceToken setter launches this on a new IO coroutine.
 */
package networking

import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey

import preferences.putStringPreference
import preferences.removePreference

class SetDeviceTokenAction(private val deviceToken: String?, private val client: OhioStateCoreOkHttpClient) {
    suspend fun run() {
        val preferenceKey = DataStorePreferenceKey.DEVICE_TOKEN
        val dataStore = client.dataStore
        if (deviceToken != null) {
            putStringPreference(preferenceKey, dataStore, deviceToken)
        } else {
            removePreference(preferenceKey, dataStore)
        }
    }
}
