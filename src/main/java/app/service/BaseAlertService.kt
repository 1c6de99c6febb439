package app.service

import android.content.Context
import app.database.DaoHolder
import app.featureflags.FeatureFlagManager
import app.osu.ui.ResponseData
import app.startup.LoadResult
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import edu.torneto.ohiostatecore.featureflags.Feature
import edu.torneto.ohiostatecore.model.OhioStateResponse
import networking.OhioStateCoreService
import preferences.UserPreferencesRepository

/**
 * A service of the content server: its Retrofit API, with the shared stores it saves into.
 */
abstract class BaseAlertService(val ohioStateCoreService: OhioStateCoreService) {
    abstract val api: AlumniAuthApi
    val context: Context get() = ohioStateCoreService.context
    val daoHolder: DaoHolder get() = ohioStateCoreService.repository as DaoHolder
    val userPreferencesRepository: UserPreferencesRepository get() = ohioStateCoreService.userPreferencesRepository
    val featureFlagManager: FeatureFlagManager get() = ohioStateCoreService.featureFlagManager

    /** Managed JSON (v3/managed-json/<key>), fetched when its TTL has run out. */
    suspend fun <T : ResponseData> getJsonManagerByKey(
        key: String,
        preferenceKey: DataStorePreferenceKey,
        ttl: Long,
        flag: Feature? = Feature.MANAGED_JSON,
        fetcher: suspend (url: String) -> OhioStateResponse<T>
    ): LoadResult<T> = getJsonManagerByKey(ohioStateCoreService, key, preferenceKey, ttl, null, flag, fetcher)
}

/** getJsonManagerByKey under the names the activity's loaders call it by. */
suspend fun <T : ResponseData> BaseAlertService.loadJsonManagerByKey(
    key: String,
    lastModifiedDataStoreKey: DataStorePreferenceKey,
    cacheTimeoutMs: Long,
    featureFlag: Feature? = Feature.MANAGED_JSON,
    fetcher: suspend (url: String) -> OhioStateResponse<T>
): LoadResult<T> = getJsonManagerByKey(key, lastModifiedDataStoreKey, cacheTimeoutMs, featureFlag, fetcher)
