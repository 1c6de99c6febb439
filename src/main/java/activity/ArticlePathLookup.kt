package activity

import kotlinx.coroutines.flow.first

/** Reads the shareable article path from preferences, falling back to the default news path. */
internal object ArticlePathLookup {
    suspend operator fun invoke(activity: OhioStateCoreActivity): String {
        val typedKey = edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey.CONTENT_PUBLISHER_SHAREABLE_PATH
        val userPreferencesRepo = activity.getUserPreferencesRepository()
        // first() takes the current stored value and stops collecting rather than keeping the flow
        // open.
        val prefValue = preferences.FeatureFlagStore.get<Any>(typedKey, userPreferencesRepo).first()
        // A null value yields "/news/article/"; a non-String value throws ClassCastException.
        return (prefValue as String?) ?: "/news/article/"
    }
}
