/*
 * Exposes a goals list as LiveData that is rebuilt each time the enabled flag emits. The custom
 * flow hands each emitted boolean to a collector, which calls setListData on the view model on the
 * Default dispatcher and forwards the result downstream. The boolean itself is not read; only the
 * timing of each emission matters.
 */
package edu.torneto.wellnessmodule.goals.manage

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import lanvalia.setListData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import preferences.UserPreferencesRepository
import app.osu.ui.TypedItem

class WellnessManageGoalsSettingsViewModel(
        val userPreferences: UserPreferencesRepository
) : ViewModel() {
    val enabled = MutableStateFlow(false)
    /**
     * asLiveData collects only while the LiveData has active observers.
     */
    val goals: LiveData<List<TypedItem>> = MappedSettingsFlow(enabled, this).asLiveData()
}

// Rebuilds the settings list each time the source flow emits.
class MappedSettingsFlow(
        private val source: Flow<Boolean>,
        private val model: WellnessManageGoalsSettingsViewModel
) : Flow<List<TypedItem>> {
    override suspend fun collect(collector: FlowCollector<List<TypedItem>>) {
        source.collect(SettingsCollector(collector, model))
    }
}

class SettingsCollector(
        private val collector: FlowCollector<List<TypedItem>>,
        private val model: WellnessManageGoalsSettingsViewModel
) :
        FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        withContext(Dispatchers.Default) {
            model.setListData()
        }.apply {
            // The list is emitted after withContext returns, so downstream receives it on the
            // collecting coroutine's context rather than on Default.
            collector.emit(this)
        }
    }

}
