package app.featureflags

import edu.torneto.ohiostatecore.AppNameEnum
import edu.torneto.ohiostatecore.featureflags.Feature
import preferences.UserPreferencesRepository

/**
 * One feature's rule: it is on for the listed apps. With enabled set, it is further limited to
 * users whose groups hold userKey.
 */
data class FeatureFlag(
    val feature: Feature,
    val apps: List<AppNameEnum>,
    val enabled: Boolean = false,
    val userKey: String? = null
) {
    @Suppress("UNUSED_PARAMETER")
    suspend fun isEnabled(appName: AppNameEnum, dataStore: UserPreferencesRepository, group: List<String>?): Boolean? {
        if (appName !in apps) return false
        if (enabled && userKey != null) return group?.contains(userKey) ?: false
        return true
    }
}
