package app.contact

import android.location.Location
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import kotlinx.coroutines.flow.first
import preferences.UserPreferencesRepository
import preferences.observeDouble

/**
 * A [LocationPreferenceLoader] will load the user's last location
 */
class LocationPreferenceLoader(private val dataStore: UserPreferencesRepository) {
    /**
     * Gets the user's last location based on the data collected from
     * Preference Keys
     *
     * @return location with the user's last location
     */
    suspend fun getLocationFromPreferences(): Location {
        // The provider name is only a label. If either coordinate is missing, the Location keeps
        // its default coordinates.
        val location = Location("empty")
        val latitude =
            observeDouble(DataStorePreferenceKey.LAST_LOCATION_LATITUDE, dataStore).first()
        val longitude =
            observeDouble(DataStorePreferenceKey.LAST_LOCATION_LONGITUDE, dataStore).first()
        // Both values must be present. A stored latitude without a longitude, or the reverse, is
        // not applied.
        if ((latitude != null) && (longitude != null)) {
            location.latitude = latitude
            location.longitude = longitude
        }
        return location
    }
}
