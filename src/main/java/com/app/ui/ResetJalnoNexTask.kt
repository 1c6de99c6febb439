/*
 * Removes the last info-cell JSON and the dismissed info-cell ids from preferences, then clears
 * the goal DAO cache, all on the caller's coroutine context.
 */
package com.app.ui

import edu.torneto.developer.DeveloperFragment
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import preferences.FeatureFlagStore

/** Resets the stored info-cell state and clears the repository's info cells. */
internal class ResetJalnoNexTask(private val fragment: DeveloperFragment) {

    suspend fun run() {
        FeatureFlagStore.clearPreference(
            DataStorePreferenceKey.LAST_JSON_MANAGE_INFO_CELLS,
            fragment.userPreferencesRepository
        )

        // The dismissed ids are stored as a string set, so the key is rebuilt with that type to
        // match.
        DataStorePreferenceKey.INFO_CELLS_DISMISSED_IDS.key
            .let {
                fragment.userPreferencesRepository.removePreference(stringSetPreferencesKey(it))
            }

        fragment.ohioStateCoreRepository.goalDao.clearCache()
    }
}
