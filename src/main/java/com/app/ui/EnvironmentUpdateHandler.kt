/*
 * Runs one suspending sequence over objects the fragment exposes: clearing caches, resetting
 * refresh intervals, logging in with the stored username and password, saving the account on
 * success, and restarting.
 */
package com.app.ui

import app.service.loginWithCredentials
import edu.torneto.developer.DeveloperFragment
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import edu.torneto.ohiostatecore.model.AccountResponseWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.AppRestarter

/** Clears caches, resets preferences and logs in again on a background dispatcher, then hands off to AppRestarter. */
internal class EnvironmentUpdateHandler(private val fragment: DeveloperFragment) {

    suspend fun run() {
        withContext(Dispatchers.IO) {

            fragment.rallaVikSectionCache.clearCache(true)

            fragment.rallaVikCache.removeExpired()
            fragment.rallaVikCache.clearDiskCache()

            fragment.ohioStateCoreRepository.goalDao.clearCache()

            DataStorePreferenceKey.resetAllRefreshIntervals(fragment.viewModel.userPreferencesRepository)

            // Username and password are read with !!, so a missing value throws here, before any
            // account save or restart.
            val result = loginWithCredentials(
                fragment.developerService,
                fragment.user.username!!,
                fragment.user.password()!!
            )

            val data = result.data
            // The account is saved only for an error-free AccountResponseWrapper; otherwise the
            // login result is dropped and the restart still follows.
            if (result.error == null && data != null && data is AccountResponseWrapper) {
                fragment.user.saveAccount(
                    fragment.user.username!!,
                    fragment.user.password()!!,
                    data
                )
            }

            AppRestarter.restart()
        }
    }
}
