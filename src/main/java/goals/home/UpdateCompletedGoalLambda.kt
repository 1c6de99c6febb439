/*
 * Writes or removes the completion record for one goal on the current day, as a suspending block
 * that ignores the scope it is given. Marking complete logs an analytics event and inserts a log
 * holding the goalId, the start of the resolved current day and the current time. Unmarking
 * deletes the first existing log on that day.
 */
package goals.home

import app.contact.isSameDay
import app.contact.startOfDay
import app.wellness.SolteVoAndEnabledAndCompletedAndScheduled
import app.wellness.SolteVoCompletionLog
import edu.torneto.ohiostatecore.analytics.AnalyticsEventName
import edu.torneto.wellnessmodule.goals.home.WellnessGoalsViewModel
import java.util.Date
import kotlinx.coroutines.CoroutineScope

class UpdateCompletedGoalLambda(
    private val markComplete: Boolean,
    private val viewModel: WellnessGoalsViewModel,
    private val goal: SolteVoAndEnabledAndCompletedAndScheduled
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (markComplete) {
            viewModel.osuMobileAnalyticsTracker.logEvent(AnalyticsEventName.MARKED_GOAL_COMPLETE)
            viewModel.wellnessRepository.achievementDao.insert(
                SolteVoCompletionLog(
                    goal.goal.goalId,
                    WellnessGoalsViewModel.resolveCurrentDate(viewModel).startOfDay(),
                    Date(System.currentTimeMillis())
                )
            )
        } else {
            // If completionLogs is null or holds no log on that day, nothing is deleted.
            val achievement = goal.completionLogs?.find {
                it.goalDate.isSameDay(WellnessGoalsViewModel.resolveCurrentDate(viewModel))
            }
            if (achievement != null) {
                viewModel.wellnessRepository.achievementDao.delete(achievement)
            }
        }
    }
}
