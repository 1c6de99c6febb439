package edu.torneto.wellnessmodule.support

import androidx.lifecycle.ViewModel
import app.wellness.db.WellnessDaoHolder

class WellnessSupportArticleDetailViewModel(
    val wellnessRepository: WellnessDaoHolder
) : ViewModel() {

    /**
     * True only when planDao holds an enabled-goal row for this id.
     */
    suspend fun containsGoal(goalId: String) : Boolean {
        return wellnessRepository.planDao.getEnabledGoal(goalId) != null
    }
}
