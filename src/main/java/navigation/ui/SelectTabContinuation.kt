/*
 * Saves the id of a picked menu item as the last selected tab through the feature flag store.
 */
package navigation.ui

import android.view.MenuItem

import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey

import preferences.FeatureFlagStore
import preferences.UserPreferencesRepository

suspend fun selectTab(navigator: UserPreferencesRepository, it: MenuItem) =
    FeatureFlagStore.saveSelectedTab(
        DataStorePreferenceKey.LAST_SELECTED_TAB,
        navigator,
        it.itemId
    )
