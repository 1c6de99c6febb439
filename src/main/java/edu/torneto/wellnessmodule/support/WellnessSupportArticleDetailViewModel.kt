package edu.torneto.wellnessmodule.support

import androidx.lifecycle.ViewModel
import app.wellness.db.WellnessDaoHolder

class WellnessSupportArticleDetailViewModel(
    val wellnessRepository: WellnessDaoHolder
) : ViewModel() {

    /**
     * True when planDao holds a goal with this id, enabled or not.
     */
    suspend fun containsGoal(goalId: String) : Boolean {
        return wellnessRepository.planDao.getGoalById(goalId) != null
    }
}
