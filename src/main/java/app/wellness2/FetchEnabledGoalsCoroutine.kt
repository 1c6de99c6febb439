package app.wellness2

import app.wellness.SolteVoEnabled
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import edu.torneto.wellnessmodule.support.WellnessSupportArticleDetailFragment

/**
 * Collects the enabled goals and stores their ids in the fragment.
 */
class FetchEnabledGoalsCoroutine(private val fragment: WellnessSupportArticleDetailFragment) {

    suspend fun fetchEnabledGoals() = fragment.viewModelOf().wellnessRepository.planDao.observeEnabledGoalDetails().map { it.map { goal -> goal.solteVoEnabled } }.collect(GoalCollector(fragment))

    class GoalCollector(private val fragment: WellnessSupportArticleDetailFragment) : FlowCollector<List<SolteVoEnabled>> {
        override suspend fun emit(value: List<SolteVoEnabled>) {
            // Each emitted value replaces supportedUrlList with goal ids; the cast expects a List
            // of SolteVoEnabled.
            fragment.supportedUrlList = value.map { goal -> goal.goalId }
        }
    }
}
