/*
 * Builds FeatureFlagManager over a UserPreferencesRepository whose DataStore file lives in a
 * temporary folder, and checks how a user role and the developer feature flag setting decide
 * isEnabled. Each manager() call makes a new manager and runs updateFeatureFlags before returning
 * it, so the manager reflects whatever is stored at that moment.
 */
package app.featureflags

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import app.startup.AppName
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import edu.torneto.ohiostatecore.featureflags.Feature
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import preferences.FeatureFlagStore
import preferences.UserPreferencesRepository
import roles.UserRoleSingleton
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FeatureFlagManagerTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Lazy, since folder.root throws until the TemporaryFolder rule has created the folder. One
     * repository per test also keeps every manager on the same DataStore file.
     */
    private val repository by lazy {
        UserPreferencesRepository(PreferenceDataStoreFactory.create { File(folder.root, "flags.preferences_pb") })
    }

    private fun manager(roles: UserRoleSingleton = UserRoleSingleton()) = runBlocking {
        FeatureFlagManager(repository, AppName(ApplicationProvider.getApplicationContext()), roles)
            .also { it.updateFeatureFlags() }
    }

    @Test
    fun userKeyedFeatureNeedsTheUsersRoleUnlessDeveloperFlagsAreOn() = runBlocking {
        assertFalse(manager().isEnabled(Feature.WELLNESS_PLAN))
        assertTrue(manager(UserRoleSingleton().apply { roles = listOf("wellnessPlan") }).isEnabled(Feature.WELLNESS_PLAN))
        // A feature of other apps stays off for the Wellness app.
        assertFalse(manager().isEnabled(Feature.DEVELOPER))

        // Once stored, the developer setting turns WELLNESS_PLAN on without the role, and clearing
        // it turns the feature off again.
        FeatureFlagStore.setBoolean(DataStorePreferenceKey.DEVELOPER_FEATURE_FLAGS_ENABLED, repository, true)
        assertTrue(manager().isEnabled(Feature.WELLNESS_PLAN))

        FeatureFlagStore.setBoolean(DataStorePreferenceKey.DEVELOPER_FEATURE_FLAGS_ENABLED, repository, false)
        assertFalse(manager().isEnabled(Feature.WELLNESS_PLAN))
    }
}
