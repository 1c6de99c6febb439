/*
 * Hilt view model that holds a Boolean override toggle and turns each of its values into a list of
 * developer items, exposed as LiveData. Each new overrideState value maps to one load on the IO
 * dispatcher. That load combines the stored location override preference with the toggle and keeps
 * only the first combined result.
 */
package edu.torneto.developer.locationoverride

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.osu.ui.TypedItem
import dagger.hilt.android.lifecycle.HiltViewModel
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import preferences.UserPreferencesRepository
import preferences.getIntPreference

@HiltViewModel
class LocationOverrideViewModel @Inject constructor(
    internal val userPreferencesRepository: UserPreferencesRepository
) : ViewModel() {

    val overrideState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    // Reloads the items every time the override state changes
    val overrideFlow: LiveData<List<TypedItem>> = overrideState.map { localOverride ->

        withContext(Dispatchers.IO) {

            // combine emits only once both flows have a value, and firstOrNull takes that first
            // result and cancels collection, so each toggle yields exactly one list. If the
            // preference flow completes without emitting, null falls back to an empty list.
            getIntPreference(DataStorePreferenceKey.LOCATION_OVERRIDE, userPreferencesRepository).combine(overrideState) { value, override ->

                loadItems(this@LocationOverrideViewModel)
            }.firstOrNull() ?: emptyList()
        }
    }.asLiveData()

    /**
     * The mapped flow stays cold until asLiveData gains an active observer, so no load happens
     * before the fragment observes it; the first value collected is then true.
     */
    init {
        overrideState.value = true
    }

}
