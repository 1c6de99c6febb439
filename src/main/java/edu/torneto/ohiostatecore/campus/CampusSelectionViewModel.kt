/*
 * Reads the campus and last-location preferences as flows and combines them into LiveData for the
 * campus dialog. selectedCampus works out which campus applies. A stored choice wins, and the
 * location-derived campus is used when nothing is stored or LOCATION is stored. campusList
 * rebuilds the rows whenever the master list, the stored coordinates or the stored campus changes.
 * The fragment must fill masterList, because it starts empty.
 */
package edu.torneto.ohiostatecore.campus

import android.content.Context
import android.location.Geocoder
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import edu.torneto.ohiostatecore.model.CampusAffiliation
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext
import preferences.UserPreferencesRepository
import preferences.getDoublePreference
import preferences.getIntPreference
import app.startup.LoadResult
import app.osu.ui.AbstractRow
import app.osu.ui.RoomFlowViewModel
import java.util.Locale

@HiltViewModel
class CampusSelectionViewModel @Inject constructor(@ApplicationContext context: Context?, userPreferencesRepository: UserPreferencesRepository) : RoomFlowViewModel<List<AbstractRow>>() {
    /**
     * Campus values are stored as CampusAffiliation ordinals and are turned back into enums by
     * indexing values().
     */
    val campusFlow = getIntPreference(DataStorePreferenceKey.CAMPUS, userPreferencesRepository)
    val campusLocationFlow = getIntPreference(DataStorePreferenceKey.CAMPUS_LOCATION, userPreferencesRepository)

    val latitudeFlow = getDoublePreference(DataStorePreferenceKey.LAST_LOCATION_LATITUDE, userPreferencesRepository)
    val longitudeFlow = getDoublePreference(DataStorePreferenceKey.LAST_LOCATION_LONGITUDE, userPreferencesRepository)
    /**
     * Emits null unless both latitude and longitude are stored.
     */
    val latLngFlow = combine(latitudeFlow,longitudeFlow) { lat, lon -> lat?.let { latitude -> lon?.let { longitude -> LatLng(latitude, longitude) } } }

    // Falls back to the campus derived from location when no campus or LOCATION is chosen
    val selectedCampus = combine(campusFlow, campusLocationFlow){campusAffiliation, campusLocation ->
        if((campusAffiliation == null) || (campusAffiliation == CampusAffiliation.LOCATION.ordinal)){
            // For example, with no stored campus and a location campus of 2, this yields
            // values()[2]. With neither stored, it yields UNKNOWN.
            campusLocation?.let { CampusAffiliation.values()[it] } ?: CampusAffiliation.UNKNOWN
        }
        else {
            CampusAffiliation.values()[campusAffiliation]
        }
    }.asLiveData()

    val geocoder = Geocoder(context, Locale.getDefault())

    val masterList = MutableStateFlow<List<CampusAffiliation>>(listOf())
    /**
     * combine emits only after all three flows have emitted once. It passes the raw stored
     * ordinal, not selectedCampus, to buildCampusList, which runs on the IO dispatcher.
     */
    val campusList = combine(masterList, latLngFlow, campusFlow) { filters, latLng, selectedCampus -> withContext(Dispatchers.IO) { buildCampusList(filters, selectedCampus, latLng, this@CampusSelectionViewModel) }}.asLiveData()

    /**
     * Returns an empty result, because the rows come from campusList through the data override
     * below.
     */
    override suspend fun loadData(): LoadResult<List<AbstractRow>> {
        return LoadResult()
    }

    override val data: LiveData<List<AbstractRow>>
        get() = campusList
}
