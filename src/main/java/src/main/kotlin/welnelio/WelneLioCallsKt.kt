/*
 * Loads wellness goals and support sections for WelneLio, each guarded by a load time kept in user
 * preferences: while that interval has not expired and local data exists, the function returns
 * without a request. Otherwise the request goes through OhioStateRequestContainer with the feature
 * flag manager and a Feature, and the callback that receives the response records the new load
 * time before building the result. Goals are persisted to the wellness database, while support
 * sections are only returned, with their sort order taken from the response.
 */
package welnelio

import app.startup.LoadResult
import app.cache.SectionCache
import app.contact.TimeConstants
import app.wellness.SolteVoPersistence
import edu.torneto.ohiostatecore.rallavik.RallaVikSection
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import edu.torneto.ohiostatecore.featureflags.Feature
import edu.torneto.wellnessmodule.goals.SolteVo
import networking.OhioStateRequestContainer
import preferences.FeatureFlagStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * An empty goal table forces a request even inside the interval, because the skip below needs both
 * a fresh load time and stored goals.
 */
suspend fun getWellnessGoals(service: WelneLio): LoadResult<List<SolteVo>> {
    val url = "v2/wellness/goals"
    val lastLoad = service.userPreferencesRepository
    val interval = TimeConstants.FIVE_MINUTE_TIMEOUT_MILLIS
    val isExpired = FeatureFlagStore.isIntervalExpired(
        DataStorePreferenceKey.LAST_WELLNESS_GOAL_LOAD,
        lastLoad,
        interval
    )

    // Skip the request while the last load is recent and goals are already stored locally.
    if (!isExpired && service.wellnessRepository.planDao.getAllGoals().isNotEmpty()) {
        return LoadResult()
    }

    return OhioStateRequestContainer().callRequestCoroutineForRoomWithFeatureFlag(
        {
            service.wellnessApi.fetchGoals(url)
        },
        null,
        service.featureFlagManager,
        Feature.WELLNESS_GOAL,
        { response ->
            FeatureFlagStore.updateLastLoad(
                DataStorePreferenceKey.LAST_WELLNESS_GOAL_LOAD,
                service.userPreferencesRepository,
                System.currentTimeMillis()
            )
            // Drops both a null list and null entries, so [g1, null, g2] becomes [g1, g2] and a
            // missing list becomes empty. Only these goals are persisted and returned.
            val goals = response.data.goals.orEmpty().filterNotNull()
            // Runs before the result is built, so the goals are stored by the time the caller gets
            // them.
            SolteVoPersistence().persist(service.wellnessRepository, goals)
            LoadResult(goals)
        },
        null
    )
}

suspend fun getWellnessSupport(
    service: WelneLio,
    cache: SectionCache
): LoadResult<List<RallaVikSection>> {
    val url = "v2/wellness/support"
    val lastLoad = service.userPreferencesRepository
    // Support uses the ONE_DAY_MILLIS window, and here the section cache, not the database,
    // decides whether stored data exists.
    val interval = TimeConstants.ONE_DAY_MILLIS
    val isExpired = FeatureFlagStore.isIntervalExpired(
        DataStorePreferenceKey.LAST_WELLNESS_SUPPORT_LOAD,
        lastLoad,
        interval
    )

    // Serve cached support content while the last load is recent.
    if (!isExpired && cache.snapshot().isNotEmpty()) {
        // Unwraps each cached entry to its section, in the snapshot's value order.
        val cached = cache.snapshot().values.map { it.section }
        return LoadResult(cached)
    }

    return OhioStateRequestContainer().callRequestCoroutineForRoomWithFeatureFlag(
        {
            service.wellnessApi.fetchContentSections(url)
        },
        null,
        service.featureFlagManager,
        Feature.WELLNESS_SUPPORT_ARTICLES,
        { response ->
            withContext(Dispatchers.IO) {
                // Runs on the IO dispatcher before the sections are read, so a response without
                // sections still restarts the interval.
                FeatureFlagStore.updateLastLoad(
                    DataStorePreferenceKey.LAST_WELLNESS_SUPPORT_LOAD,
                    service.userPreferencesRepository,
                    System.currentTimeMillis()
                )
                val sections = response.data.sections
                // Sets sortOrder from the position in the response, so the first section gets 0
                // and the third gets 2. A null list skips this step and yields LoadResult(null).
                sections?.forEachIndexed { index, section ->
                    section.sortOrder = index
                }
                LoadResult(sections)
            }
        },
        null
    )
}
