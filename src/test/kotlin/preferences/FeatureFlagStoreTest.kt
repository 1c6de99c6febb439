/*
 * Checks FeatureFlagStore on a DataStore file in a TemporaryFolder. Typed values written under
 * DataStorePreferenceKey keys must read back with their types, and a cleared string must read back
 * as null. The refresh checks compare a stored load time with an interval. isRefreshDue is true
 * when no time is stored and false just after saving the current time. isStale becomes true once
 * the stored time is older than the interval, and onLogin makes a refresh due again.
 */
package preferences

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FeatureFlagStoreTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Each call opens a DataStore on the same file. Each test calls it only once, because two
     * active DataStores on one file would throw.
     */
    private fun repository() = UserPreferencesRepository(
        PreferenceDataStoreFactory.create { File(folder.root, "test.preferences_pb") }
    )

    @Test
    fun valuesRoundTripByTypeAndClear() = runBlocking {
        val repository = repository()
        FeatureFlagStore.setInt(DataStorePreferenceKey.LAST_SELECTED_TAB, repository, 7)
        FeatureFlagStore.saveDismissedIds(DataStorePreferenceKey.INFO_CELLS_DISMISSED_IDS, repository, setOf("a", "b"))
        FeatureFlagStore.setString(DataStorePreferenceKey.USERNAME, repository, "user.1")

        assertEquals(7, FeatureFlagStore.get<Int>(DataStorePreferenceKey.LAST_SELECTED_TAB, repository).first())
        // The set saved by saveDismissedIds is read back through the top-level
        // stringSetPreferenceFlow; set equality ignores order.
        assertEquals(setOf("a", "b"), stringSetPreferenceFlow(DataStorePreferenceKey.INFO_CELLS_DISMISSED_IDS, repository).first())
        assertEquals("user.1", FeatureFlagStore.getStringFlow(DataStorePreferenceKey.USERNAME, repository).first())

        FeatureFlagStore.clearString(DataStorePreferenceKey.USERNAME, repository)
        // After clearString the flow gives null, not an empty string.
        assertNull(FeatureFlagStore.getStringFlow(DataStorePreferenceKey.USERNAME, repository).first())
    }

    @Test
    fun refreshIsDueWithoutALoadTimeOrOnceTheIntervalHasPassed() = runBlocking {
        val repository = repository()
        val key = DataStorePreferenceKey.LAST_FOR_YOU_LOAD
        val hour = TimeUnit.HOURS.toMillis(1)
        // With no load time stored, a refresh is due at once.
        assertTrue(FeatureFlagStore.isRefreshDue(key, repository, hour))

        FeatureFlagStore.saveTimestamp(key, repository, System.currentTimeMillis())
        // Just saved, about 0 ms have passed, which is within the hour.
        assertFalse(FeatureFlagStore.isRefreshDue(key, repository, hour))

        // Worked case: the stored time is now minus 7 200 000 ms. That is more than the 3 600 000
        // ms interval, so the value is stale.
        FeatureFlagStore.updateLastLoad(key, repository, System.currentTimeMillis() - 2 * hour)
        assertTrue(FeatureFlagStore.isStale(key, repository, hour))

        // Signing in clears this load time, so the feed is due again.
        FeatureFlagStore.saveTimestamp(key, repository, System.currentTimeMillis())
        repository.onLogin()
        assertTrue(FeatureFlagStore.isRefreshDue(key, repository, hour))
    }
}
