/*
 * Reads, writes and clears single DataStore preferences named by DataStorePreferenceKey, and
 * decides from a stored load time whether a refresh is due. The object's keys are built by keyOf.
 * Every read ends in getPreference, every write in savePreference and every removal in
 * clearPreference, each passing on the UserPreferencesRepository the caller gives. The many other
 * names, in the object and at top level, only forward to these. Load times are written by
 * saveTimestamp or updateLastLoad and read back by isRefreshDue and its aliases under the same
 * key.
 */
package preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Typed reads and writes of UserPreferencesRepository's DataStore, keyed by
 * DataStorePreferenceKey.key. A DataStore key matches by name only, and a value is stored with the
 * type of the value written, so one read, one write and one removal serve every type; the other
 * names callers use lead to these.
 */
object FeatureFlagStore {
    /**
     * Every key is built as a string key of key.key and cast to Key<T>. The cast is unchecked, so
     * T is not verified here and must match the type of the value stored under that name.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> keyOf(key: DataStorePreferenceKey): Preferences.Key<T> =
        stringPreferencesKey(key.key) as Preferences.Key<T>

    /** Emits the stored value, or null when none is stored. */
    fun <T> getPreference(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository): Flow<T?> =
        dataStore.getPreference(keyOf(key))

    /**
     * No conversion is made, so the stored type follows the argument. For example, setInt stores
     * an Int and setLong a Long, although both go through the same string-built key.
     */
    suspend fun <T> savePreference(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository, value: T) =
        dataStore.putPreference(keyOf(key), value)

    /**
     * keyOf<Any> only fixes T. Removal goes by name, so it clears the value whatever type it was
     * stored with.
     */
    suspend fun clearPreference(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository) =
        dataStore.remove(keyOf<Any>(key))

    /**
     * The refresh-interval rule: a load is due when no load time is stored for the key, or when
     * at least intervalMillis have passed since the stored one.
     */
    suspend fun isRefreshDue(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository, intervalMillis: Long): Boolean {
        // first() takes the current value once instead of following the flow. A missing time
        // (null) makes the load due at once.
        val lastLoad = getLongFlow(key, dataStore).first() ?: return true
        // Example: with 1_000 stored, a time of 4_000 now and an interval of 3_000, this gives
        // 3_000 >= 3_000, so the load is due; at 3_999 it is not. An interval of 0 or less is due
        // whenever a time is stored.
        return System.currentTimeMillis() - lastLoad >= intervalMillis
    }

    /**
     * From here to observeSet, each reader only fixes T and reaches getPreference. The stored
     * value is not converted, so T has to match what was written.
     */
    fun <T> get(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository) = getPreference<T>(key, dataStore)
    fun <T> observePreference(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository) = getPreference<T>(key, dataStore)
    fun getPreferenceFlow(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository) = getPreference<Any>(key, dataStore)
    fun <T> preferenceFlow(key: DataStorePreferenceKey, preferenceManager: UserPreferencesRepository) = getPreference<T>(key, preferenceManager)
    /**
     * getFlow, flagFor and observe lead here, so all four read the same name as a Boolean.
     */
    fun getBooleanFlow(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository) = getPreference<Boolean>(key, dataStore)
    fun getFlow(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository) = getBooleanFlow(key, dataStore)
    fun flagFor(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository) = getBooleanFlow(key, dataStore)
    fun observe(preferenceKey: DataStorePreferenceKey, dataStore: UserPreferencesRepository) = getBooleanFlow(preferenceKey, dataStore)
    fun getIntFlow(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository) = getPreference<Int>(key, dataStore)
    /**
     * isRefreshDue reads load times here, so a time must be written as a Long, as saveTimestamp
     * does.
     */
    fun getLongFlow(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository) = getPreference<Long>(key, dataStore)
    fun getStringFlow(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository) = getPreference<String>(key, dataStore)
    fun getStringSetFlow(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository) = getPreference<Set<String>>(key, dataStore)
    fun observeSet(preferenceKey: DataStorePreferenceKey, dataStore: UserPreferencesRepository) = getStringSetFlow(preferenceKey, dataStore)

    /**
     * Each writer from here to saveValue reaches savePreference; the named types only narrow what
     * the caller may pass.
     */
    suspend fun setBoolean(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository, value: Boolean) = savePreference(key, dataStore, value)
    suspend fun saveBoolean(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository, value: Boolean) = setBoolean(key, dataStore, value)
    suspend fun saveFlag(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository, value: Boolean) = setBoolean(key, dataStore, value)
    suspend fun setInt(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository, value: Int) = savePreference(key, dataStore, value)
    /**
     * The login domain and the selected tab are written as Int, so they read back through
     * getIntFlow.
     */
    suspend fun setLoginDomain(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository, value: Int) = setInt(key, dataStore, value)
    suspend fun saveSelectedTab(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository, value: Int) = setInt(key, dataStore, value)
    suspend fun setLong(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository, value: Long) = savePreference(key, dataStore, value)
    suspend fun saveLong(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository, value: Long) = setLong(key, dataStore, value)
    suspend fun setString(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository, value: String) = savePreference(key, dataStore, value)
    suspend fun setStringSet(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository, value: Set<String>) = savePreference(key, dataStore, value)
    suspend fun saveStringSet(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository, value: Set<String>) = setStringSet(key, dataStore, value)
    /**
     * Dismissed ids are a Set<String>, read back through getStringSetFlow or observeSet.
     */
    suspend fun saveDismissedIds(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository, value: Set<String>) = setStringSet(key, dataStore, value)
    suspend fun <T> setPreference(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository, value: T) = savePreference(key, dataStore, value)
    suspend fun <T> saveValue(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository, value: T) = savePreference(key, dataStore, value)

    /** Stores a load time for the refresh-interval rule. */
    suspend fun saveTimestamp(featureFlagKey: DataStorePreferenceKey, dataStoreManager: UserPreferencesRepository, timestamp: Long) = setLong(featureFlagKey, dataStoreManager, timestamp)
    /**
     * This stores the load time as a Long. The three checks that follow all ask isRefreshDue, so
     * give them the same key used here.
     */
    suspend fun updateLastLoad(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository, timestamp: Long) = saveTimestamp(key, dataStore, timestamp)
    suspend fun isIntervalExpired(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository, intervalMillis: Long) = isRefreshDue(key, dataStore, intervalMillis)
    suspend fun isIntervalElapsed(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository, intervalMillis: Long) = isRefreshDue(key, dataStore, intervalMillis)
    suspend fun isStale(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository, intervalMillis: Long) = isRefreshDue(key, dataStore, intervalMillis)

    /**
     * Every remover here and at top level reaches clearPreference, which clears by name alone. The
     * type-named ones differ from clearKey only in name.
     */
    suspend fun removePreference(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository) = clearPreference(key, dataStore)
    suspend fun clearKey(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository) = clearPreference(key, dataStore)
    suspend fun clearBoolean(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository) = clearPreference(key, dataStore)
    suspend fun clearString(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository) = clearPreference(key, dataStore)
    suspend fun clearLoginDomain(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository) = clearPreference(key, dataStore)
    /** Clears a load time, so the next load is due. */
    suspend fun clearLoad(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository) = clearPreference(key, dataStore)
}

// The same operations under the top-level names that callers import from this package.
fun <T> getPreference(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository) = FeatureFlagStore.getPreference<T>(key, dataStore)
/**
 * Each top-level reader forwards to the object, so its rules are those of the member it calls.
 */
fun <T> readPreference(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository) = FeatureFlagStore.getPreference<T>(key, dataStore)
fun booleanPreferenceFlow(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository) = FeatureFlagStore.getBooleanFlow(key, dataStore)
fun getIntPreference(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository) = FeatureFlagStore.getIntFlow(key, dataStore)
fun getStringPreference(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository) = FeatureFlagStore.getStringFlow(key, dataStore)
fun observeString(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository) = FeatureFlagStore.getStringFlow(key, dataStore)
fun stringSetPreferenceFlow(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository) = FeatureFlagStore.getStringSetFlow(key, dataStore)
/**
 * A Double goes through the same unchecked string-key cast as every other type; it must have been
 * written under this name as a Double to be read as one.
 */
fun getDoublePreference(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository) = FeatureFlagStore.getPreference<Double>(key, dataStore)
fun observeDouble(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository) = getDoublePreference(key, dataStore)
/** The DataStore key of a load time stored under a name of the caller's choosing. */
fun preferenceKeyFor(name: String): Preferences.Key<Long> = longPreferencesKey(name)

/**
 * Each top-level writer forwards to a FeatureFlagStore member with the same arguments, so the
 * stored type again follows the value passed.
 */
suspend fun <T> putPreference(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository, value: T) = FeatureFlagStore.savePreference(key, dataStore, value)
suspend fun <T> writePreference(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository, value: T) = FeatureFlagStore.savePreference(key, dataStore, value)
suspend fun <T> setPreference(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository, value: T) = FeatureFlagStore.savePreference(key, dataStore, value)
suspend fun saveIntPreference(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository, value: Int) = FeatureFlagStore.setInt(key, dataStore, value)
suspend fun putIntPreference(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository, value: Int) = FeatureFlagStore.setInt(key, dataStore, value)
suspend fun putStringPreference(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository, value: String) = FeatureFlagStore.setString(key, dataStore, value)
suspend fun setFlag(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository, value: Boolean) = FeatureFlagStore.setBoolean(key, dataStore, value)
/**
 * The FeatureFlagStore qualifier is needed here and on the next line. Without it, the call would
 * resolve to this same top-level function and recurse.
 */
suspend fun saveTimestamp(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository, timestamp: Long) = FeatureFlagStore.saveTimestamp(key, dataStore, timestamp)
suspend fun clearPreference(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository) = FeatureFlagStore.clearPreference(key, dataStore)
suspend fun removePreference(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository) = FeatureFlagStore.clearPreference(key, dataStore)
/**
 * After this, the next isRefreshDue for the key returns true, since no load time is left.
 */
suspend fun resetRefreshInterval(key: DataStorePreferenceKey, dataStore: UserPreferencesRepository) = FeatureFlagStore.clearLoad(key, dataStore)
