/*
 * Reads the stored location override once and lists every CampusAffiliation. Each row carries that
 * same stored ordinal, so it can show whether it is the selected one.
 */
package edu.torneto.developer.locationoverride

import app.osu.ui.TypedItem
import com.app.ui.DeveloperItemData
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import edu.torneto.ohiostatecore.model.CampusAffiliation
import kotlinx.coroutines.flow.first
import preferences.getIntPreference

/** One row per campus location; the stored override (none stored: UNKNOWN) is checked. */
internal suspend fun loadItems(viewModel: LocationOverrideViewModel): List<TypedItem> {
    // first() takes only the current value, and a missing preference falls back to UNKNOWN's
    // ordinal.
    val selected = getIntPreference(DataStorePreferenceKey.LOCATION_OVERRIDE, viewModel.userPreferencesRepository).first()
        ?: CampusAffiliation.UNKNOWN.ordinal
    return CampusAffiliation.values().map {
        TypedItem(it.campusName, 0, DeveloperItemData(it.displayName, null, it, selected))
    }
}
