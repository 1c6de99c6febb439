/*
 * Holds the developer screen's list state: a logging flag, and a list rebuilt from that flag off
 * the main thread.
 */
package edu.torneto.developer

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.osu.ui.TypedItem
import preferences.UserPreferencesRepository
import com.app.ui.ListDataBuilder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

@HiltViewModel
class DeveloperViewModel @Inject constructor(
    val userPreferencesRepository: UserPreferencesRepository
): ViewModel() {

    val loggingEnabled = MutableStateFlow(false)

    // Rebuilds the developer list on every toggle of loggingEnabled
    val items: LiveData<List<TypedItem>> = loggingEnabled.map {
        // withContext moves the ListDataBuilder work onto IO, and asLiveData then delivers each
        // result to observers on the main thread.
        withContext(Dispatchers.IO) {
            ListDataBuilder(this@DeveloperViewModel).build()
        }
    }.asLiveData()

    init {

        // This runs before any observer subscribes, so the first collection starts from true.
        loggingEnabled.value = true
    }
}
