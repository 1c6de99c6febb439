package app.wellness2

import app.wellness.SolteVoEnabled
import edu.torneto.wellnessmodule.support.WellnessSupportArticleDetailFragment

/**
 * Collects the enabled goals and stores their ids in the fragment.
 */
class FetchEnabledGoalsCoroutine(private val fragment: WellnessSupportArticleDetailFragment) {

    suspend fun fetchEnabledGoals() = fragment.viewModelOf().repository.goalStore.enabledGoalIds.b(GoalCollector(fragment))

    class GoalCollector(private val fragment: WellnessSupportArticleDetailFragment) : yg.c_2 {
        override suspend fun a(it: Any?) {
            // Each emitted value replaces supportedUrlList with goal ids; the cast expects a List
            // of SolteVoEnabled.
            fragment.supportedUrlList = (it as List<SolteVoEnabled>).map { goal -> goal.goalId }
        }
    }
}
