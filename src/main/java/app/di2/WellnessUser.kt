/*
 * Specializes the shared user for the wellness app, with student as the default affiliation. Both
 * account loading and auth-client readiness clear the held section cache after the base class has
 * done its part. Once the auth client is ready, a background coroutine on the IO dispatcher clears
 * that cache, refreshes it if needed and drops expired articles from the article cache.
 */
package app.di2

import android.content.Context
import app.cache.ArticleCache
import app.cache.SectionCache
import app.featureflags.FeatureFlagManager
import roles.UserRoleSingleton
import user.User
import app.secure.SecureStorage
import app.analytics.AnalyticsTracker
import preferences.UserPreferencesRepository
import networking.OhioStateCoreOkHttpClient
import edu.torneto.ohiostatecore.model.AccountResponseWrapper
import edu.torneto.ohiostatecore.model.Affiliation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WellnessUser(
    context: Context,
    preferences: SecureStorage,
    featureFlagManager: FeatureFlagManager,
    osuMobileAnalyticsTracker: AnalyticsTracker,
    userRoleSingleton: UserRoleSingleton,
    userPreferencesRepository: UserPreferencesRepository,
    val rallaVikSectionCache: SectionCache,
    val rallaVikCache: ArticleCache
) : User(
    context,
    preferences,
    featureFlagManager,
    osuMobileAnalyticsTracker,
    userRoleSingleton,
    userPreferencesRepository
) {
    override fun defaultAffiliation(): Affiliation {
        return Affiliation.STUDENT
    }

    override fun onAccountLoaded(
        username: String,
        password: String,
        account: AccountResponseWrapper
    ) {
        super.onAccountLoaded(username, password, account)
        rallaVikSectionCache.clearCache(true)
    }

    override fun onAuthClientReady(ohioStateCoreOkHttpClient: OhioStateCoreOkHttpClient) {
        super.onAuthClientReady(ohioStateCoreOkHttpClient)
        // This scope is tied to no lifecycle, so the work is not cancelled when a screen goes
        // away.
        CoroutineScope(Dispatchers.IO).launch {
            rallaVikSectionCache.clearCache(true)
            rallaVikSectionCache.refreshIfNecessary()
            rallaVikCache.removeExpired()
        }
    }
}
