package app.wellness.condensed

import app.contact.isSameDay
import app.contact.startOfDay
import app.wellness.SolteVoAndEnabledAndCompletedAndScheduled
import app.wellness.SolteVoCompletionLog
import edu.torneto.wellnessmodule.condensed.WellnessCondensedViewModel
import java.util.Date

internal suspend fun updateCompletedGoal(
    markCompleted: Boolean,
    goalItem: SolteVoAndEnabledAndCompletedAndScheduled,
    date: Date,
    model: WellnessCondensedViewModel
) {
    val dao = model.wellnessRepository.achievementDao
    if (markCompleted) {
        // goalDate is cut to the start of the day so unmarking can match by day; lastModified
        // keeps the actual time of marking.
        val completionLog = SolteVoCompletionLog(goalId = goalItem.goal.goalId, goalDate = date.startOfDay(), lastModified = Date())
        dao.insert(completionLog)
    } else {
        // Deletes only the first log for that day; a null log list or no match changes nothing.
        goalItem.completionLogs
            ?.firstOrNull { it.goalDate.isSameDay(date) }
            ?.let { dao.delete(it) }
    }
}
