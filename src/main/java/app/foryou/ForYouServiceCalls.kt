/*
 * Loads the For You section feed. It calls the network when the stored refresh timestamp is stale
 * or the section cache is empty, and otherwise returns the cached sections. A handled network
 * response saves a new timestamp under the given preference key and numbers the sections by
 * position.
 */
package app.foryou

import app.cache.SectionCache
import app.contact.TimeConstants
import app.startup.LoadResult
import edu.torneto.ohiostatecore.rallavik.RallaVikSection
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import edu.torneto.ohiostatecore.featureflags.Feature
import networking.OhioStateRequestContainer
import preferences.FeatureFlagStore

suspend fun ForYouService.getArticleFeed(cache: SectionCache, pref : DataStorePreferenceKey, source: String? = null): LoadResult<List<RallaVikSection>?> {
    // A non-null source adds a query parameter, so source "home" gives
    // v2/account/student/for-you-sections?source=home; a null source leaves the plain path.
    val location = source?.let { "v2/account/student/for-you-sections?source=${source}" }
        ?: "v2/account/student/for-you-sections"
    val cacheThreshold = TimeConstants.FIVE_MINUTE_REFRESH_MILLIS
    // Staleness compares the timestamp saved under pref against the FIVE_MINUTE_REFRESH_MILLIS
    // threshold.
    val shouldCallApi = FeatureFlagStore.isStale(pref,userPreferencesRepository,cacheThreshold)

    // Fetch from the network when the stored timestamp is stale or nothing is cached yet
    if (shouldCallApi ||cache.snapshot().isEmpty() ) {
        // The FOR_YOU feature and the flag manager go along with the request, and the timestamp is
        // refreshed only inside the response handler.
        return OhioStateRequestContainer().callRequestCoroutineForRoomWithFeatureFlag(
            networkCall = { api.getSectionByUrl(location) },
            localFlagResult = featureFlagManager,
            feature = Feature.FOR_YOU,
            responseHandler = { response ->
                val newTime = System.currentTimeMillis()
                FeatureFlagStore.saveTimestamp(
                    featureFlagKey = pref,
                    dataStoreManager = userPreferencesRepository,
                    timestamp = newTime
                )
                LoadResult(
                    response.data.sections?.let {
                        // sortOrder is overwritten with the list position, so the first section
                        // gets 0 and the second gets 1; a null sections list yields a null result.
                        it.onEachIndexed { index, rallaVikSection ->
                            rallaVikSection.sortOrder = index
                        }
                    }
                )
            }
        )
    } else {
        // Cached entries are unwrapped to their sections and are not renumbered here.
        val values = cache.snapshot().values.map { it.section }
        return LoadResult(values as MutableList<RallaVikSection>?, null)

    }
}
