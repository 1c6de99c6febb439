package edu.torneto.developer.useraffiliation

import app.osu.ui.AppUserState
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.alerts2.LabeledValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import preferences.UserPreferencesRepository

/**
 * [ViewModel] for the [CustomUserAffiliationFragment].
 */
class CustomUserAffiliationViewModel(
    val userPreferencesRepository: UserPreferencesRepository,
    val user: AppUserState
) : ViewModel() {

    val refreshing = MutableStateFlow(false)
    /**
     * A StateFlow skips equal values, so setting refreshing to its current value does not reload
     * the list.
     */
    val affiliations: LiveData<List<LabeledValue<Int>>> = refreshing.map {
        // Loading runs on Default, off the main thread.
        withContext(Dispatchers.Default) {
            loadAffiliations(this@CustomUserAffiliationViewModel)
        }
    }.asLiveData()
}
