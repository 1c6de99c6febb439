/*
 * Builds one radio row per Affiliation constant, marked selected when it matches the saved custom
 * value or, if none is saved, the user's primary affiliation. The view model maps its refreshing
 * flow through loadAffiliations and exposes the result as LiveData.
 */
package edu.torneto.developer.useraffiliation

import app.osu.ui.AppUserState
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.alerts2.LabeledValue
import dagger.hilt.android.lifecycle.HiltViewModel
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import edu.torneto.ohiostatecore.model.Affiliation
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import preferences.UserPreferencesRepository
import preferences.getIntPreference

/**
 * [ViewModel] for the [CustomUserAffiliationFragment].
 */
@HiltViewModel
class CustomUserAffiliationViewModel @Inject constructor(
    val userPreferencesRepository: UserPreferencesRepository,
    val user: AppUserState
) : ViewModel() {

    val refreshing = MutableStateFlow(false)
    /**
     * Reloads each time refreshing emits a new value, and a StateFlow drops values equal to its
     * current one, so setting false again does not reload.
     */
    val affiliations: LiveData<List<LabeledValue<Int>>> = refreshing.map {
        withContext(Dispatchers.Default) {
            loadAffiliations(this@CustomUserAffiliationViewModel)
        }
    }.asLiveData()
}

/** One radio row per affiliation, the saved custom one (else the user's primary) highlighted. */
internal suspend fun loadAffiliations(viewModel: CustomUserAffiliationViewModel): List<LabeledValue<Int>> {
    // first() reads the stored value once, and null, meaning nothing saved, falls back to the
    // primary affiliation's ordinal.
    val selected = getIntPreference(DataStorePreferenceKey.CUSTOM_PRIMARY_AFFILIATION, viewModel.userPreferencesRepository).first()
        ?: viewModel.user.getPrimaryAffiliation().ordinal
    // For example, with 2 stored, the constant whose ordinal is 2 is the only row marked selected.
    return Affiliation.values().map { LabeledValue(it.ordinal, it.affiliationDisplayName, it.ordinal == selected) }
}
