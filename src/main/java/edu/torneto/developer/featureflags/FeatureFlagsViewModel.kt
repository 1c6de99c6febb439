/*
 * Holds the feature flag rows for the flag screen as LiveData. The list is filled by a routine
 * that is handed this ViewModel when it is created.
 */
package edu.torneto.developer.featureflags

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.osu.ui.TypedItem
import dagger.hilt.android.lifecycle.HiltViewModel
import fragments.FeatureFlagsViewModelInit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import preferences.UserPreferencesRepository
import javax.inject.Inject

@HiltViewModel
class FeatureFlagsViewModel @Inject constructor(
    internal val userPreferencesRepository: UserPreferencesRepository
): ViewModel()
{
    /**
     * This is internal, so code in the same module can publish rows, while observers only get the
     * read-only flags.
     */
    internal val mutableFlags = MutableLiveData<List<TypedItem>>()
    val flags: LiveData<List<TypedItem>> = mutableFlags

    init {
        viewModelScope.launch(Dispatchers.Default) {
            FeatureFlagsViewModelInit(this@FeatureFlagsViewModel)
        }
    }
}
