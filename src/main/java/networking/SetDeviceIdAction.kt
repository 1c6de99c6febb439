/*
 * Persists the device id: a non-null value is stored under DEVICE_ID and null removes the key. The
 * client's deviceId setter launches this on an IO coroutine each time.
 */
package networking

import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey

import preferences.putStringPreference
import preferences.removePreference

class SetDeviceIdAction(private val deviceId: String?, private val client: OhioStateCoreOkHttpClient) {
    suspend fun run() {
        val preferenceKey = DataStorePreferenceKey.DEVICE_ID
        val dataStore = client.dataStore
        if (deviceId != null) {
            putStringPreference(preferenceKey, dataStore, deviceId)
        } else {
            removePreference(preferenceKey, dataStore)
        }
    }
}
