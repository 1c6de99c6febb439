package app.contact

import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import edu.torneto.ohiostatecore.model.TimeZoneEnum
import kotlinx.coroutines.flow.first
import preferences.observeString

/**
 * A [PreferredTimezoneLoader] will load the user's preferred timezone
 */
class PreferredTimezoneLoader(private val formatter: OSUDateFormat) {
    /**
     * Gets the user's preferred timezone. If the user does not have any preferred timezone, it uses the app's
     * default timezone
     *
     * @return the user's preferred [TimeZoneEnum]
     */
    suspend fun getPreferredTimezone(): TimeZoneEnum {
        // Only the first value the flow emits is read. A stored name must match a TimeZoneEnum
        // constant exactly, or valueOf throws IllegalArgumentException.
        val preferredKey =
            observeString(DataStorePreferenceKey.PREFERRED_TIMEZONE, formatter.dataStore).first()

        // Fall back to default timezone if there isn't a preferred timezone
        return TimeZoneEnum.valueOf(
            preferredKey
                ?: formatter.settings.appName.defaultTimeZoneEnum.name,
        )
    }
}
