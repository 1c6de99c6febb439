/*
 * Builds the goal-management list by combining the goals observed from the plan DAO with a
 * notifications flag, rebuilding it on the IO dispatcher whenever either source emits. At creation
 * the flag is set once from preferences. It is false when a stored boolean is true. Otherwise it
 * reflects whether FeatureFlagStore reports a weekly interval as elapsed. Adding and removing
 * goals write to the database in viewModelScope without waiting for the result.
 */
package edu.torneto.wellnessmodule.goals.manage

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.wellness.db.WellnessDaoHolder
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import lanvalia.setListData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import preferences.FeatureFlagStore
import preferences.UserPreferencesRepository
import app.contact.TimeConstants
import welnelio.WelneLio
import welnelio.getWellnessGoals
import app.wellness.GoalWithEnabledAndCompletedLogs
import app.wellness.SolteVoEnabled
import edu.torneto.wellnessmodule.goals.SolteVo

/**
 * The Model for a screen that allows the user to customize their health goals.
 */

class WellnessManageGoalsViewModel(
        private val context: Context,
        private val welneLio: WelneLio,
        private val wellnessRepository: WellnessDaoHolder,
        private val userPreferences: UserPreferencesRepository
) : ViewModel() {

    val notificationsEnabled = MutableStateFlow(false)

    private val masterList = wellnessRepository.planDao.observeGoals()

    /**
     * combine waits for both flows to emit once. Because the flag starts false, the first list is
     * built as soon as the DAO emits, and it is rebuilt if the init block later changes the flag.
     */
    val goals = masterList.combine(notificationsEnabled) { m, n ->
        withContext(Dispatchers.IO) {
            setListData(m, n)
        }

    }.asLiveData()

    init {
        viewModelScope.launch(Dispatchers.Default) {
            // first() reads only the current stored value. Comparing with true sends a missing
            // (null) preference to the else branch.
            if (userPreferences.getPreference(booleanPreferencesKey("WELLNESS_NOTIFICATION_ID_1")).first() == true) {
                notificationsEnabled.value = false
            } else {
                notificationsEnabled.value = FeatureFlagStore.isIntervalElapsed(DataStorePreferenceKey.WELLNESS_NOTIFICATION_MESSAGE, userPreferences, TimeConstants.WEEK_MILLIS)
            }
        }
    }

    fun addEnabledGoal(goal: SolteVo) {
        viewModelScope.launch(Dispatchers.IO) { wellnessRepository.insert(SolteVoEnabled(goalId = goal.goalId)) }
    }

    fun removeEnabledGoal(goal: GoalWithEnabledAndCompletedLogs) {
        // A goal with no enabled record is skipped, so nothing is deleted.
        viewModelScope.launch(Dispatchers.IO) { goal.solteVoEnabled?.let { wellnessRepository.goalDao.delete(it) } }
    }

    /**
     * Suspends the caller until getWellnessGoals returns, because it runs in the caller's scope
     * rather than viewModelScope.
     */
    suspend fun startLoadingData() {
        getWellnessGoals(welneLio)
    }
}
