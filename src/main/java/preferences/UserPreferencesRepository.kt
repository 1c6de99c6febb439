/*
 * Wraps a Preferences DataStore so callers can watch one key as a Flow and write or delete keys
 * through atomic updateData transactions. Login and logout hooks reset stored refresh-interval
 * timestamps: login delegates two specific keys to FeatureFlagStore, and logout deletes every key
 * flagged for both auth refresh and refresh.
 */
package preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.contact.LocationPreferenceLoader
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import java.io.IOException

class UserPreferencesRepository(
    private val dataStore: DataStore<Preferences>,
) {
    companion object {
        /**
         * JvmField makes the shared instance a plain static field for Java callers; it starts null
         * and nothing here assigns it.
         */
        @JvmField
        var instance: UserPreferencesRepository? = null
        private val FIREBASE_MESSAGING_TOKEN = stringPreferencesKey("firebase_messaging_token")
    }

    suspend fun onLogin() = clearIntervalsOnLogin()

    suspend fun onLogout() = clearIntervalsOnLogout()

    /** Keeps the device's Firebase Cloud Messaging token. */
    suspend fun setFirebaseMessagingToken(token: String) = putPreference(FIREBASE_MESSAGING_TOKEN, token)

    fun <T> observe(key: Preferences.Key<T>) = getPreference(key)

    suspend fun <T> removePreference(key: Preferences.Key<T>) = remove(key)

    suspend fun getLocation() = LocationPreferenceLoader(this).getLocationFromPreferences()

    /**
     * Both calls pass this repository, so FeatureFlagStore clears these loads through the same
     * DataStore.
     */
    suspend fun clearIntervalsOnLogin() {
        FeatureFlagStore.clearLoad(DataStorePreferenceKey.LAST_FOR_YOU_LOAD, this)
        FeatureFlagStore.clearLoad(DataStorePreferenceKey.LAST_DISABLED_FEATURES_LOAD, this)
    }

    suspend fun clearIntervalsOnLogout() {
        // An entry is removed only when both flags are true; one flag alone keeps it.
        val preferenceKeys = DataStorePreferenceKey.entries
            .filter { it.isAuthRefreshInterval && it.isRefreshInterval }
        preferenceKeys.forEach { key ->
            val preferenceKey = longPreferencesKey(key.key)
            remove(preferenceKey)
        }
    }

    /**
     * Emits the key's value on every data change, or null when the key is absent; after an
     * IOException the flow emits that single empty snapshot and then completes.
     */
    fun <T> getPreference(key: Preferences.Key<T>): Flow<T?> = dataStore.data
        // A read failure falls back to empty preferences; other errors propagate.
        .catch {
            if (it is IOException) {
                emit(emptyPreferences())
            } else {
                throw it
            }
        }
        .map { preferences ->
            preferences[key]
        }

    suspend fun <T> remove(key: Preferences.Key<T>) {
        // The copy is needed because the snapshot passed in is read-only; removing an absent key
        // leaves the contents unchanged.
        dataStore.updateData { preferences ->
            val mutablePreferences = preferences.toMutablePreferences()
            mutablePreferences.remove(key)
            mutablePreferences
        }
    }

    suspend fun <T> putPreference(key: Preferences.Key<T>, value: T) {
        // Setting an existing key overwrites its old value inside the same atomic update.
        dataStore.updateData { preferences ->
            val mutablePreferences = preferences.toMutablePreferences()
            mutablePreferences[key] = value
            mutablePreferences
        }
    }
}
