/*
 * Temperature units, each tied to the id string stored in preferences. The companion reads the
 * last stored id and maps it back to a unit.
 */
package edu.torneto.forms.model

import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey

import kotlinx.coroutines.flow.first

import preferences.FeatureFlagStore
import preferences.UserPreferencesRepository

public enum class TemperatureType(
    public val temperatureId: String
) {
    FAHRENHEIT("fahrenheit"),
    CELSIUS("celsius");

    public companion object{
        /**
         * Returns the last selected TemperatureType stored in the given
         * [UserPreferencesRepository], defaulting to [FAHRENHEIT].
         **/
        public suspend fun getLastSelectedTemperature(repository: UserPreferencesRepository): TemperatureType {
            // Waits for the first value from the preference flow, and a null value is read as
            // "fahrenheit".
            val last = FeatureFlagStore.getPreferenceFlow(DataStorePreferenceKey.TEMPERATURE_LAST_SELECTED, repository).first() as String? ?: "fahrenheit"
            // A stored id matching no unit, such as an empty string, also yields FAHRENHEIT.
            return values().firstOrNull { it.temperatureId == last } ?: FAHRENHEIT
        }
    }
}
