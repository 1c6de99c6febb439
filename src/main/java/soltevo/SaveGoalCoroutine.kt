/*
 * Saves a user-created wellness goal by writing the goal, an optional repeating all-day schedule
 * and an enabled record. All three share one fresh random id.
 */
package soltevo

import app.contact.farFutureDate
import app.wellness.SolteVoEnabled
import app.wellness.SolteVoSchedule
import edu.torneto.wellnessmodule.goals.Frequency
import edu.torneto.wellnessmodule.goals.SolteVo
import edu.torneto.wellnessmodule.goals.add.WellnessAddGoalViewModel
import java.util.Date
import java.util.UUID

suspend fun WellnessAddGoalViewModel.saveGoal(name: String?, dimension: String?, frequency: String?) {
    // The three inputs are joined with no separator and nulls become empty, so "Walk", "Physical",
    // "Daily" gives "WalkPhysicalDaily", stored as itemHash.
    val goalTitle = "${name.orEmpty()}${dimension.orEmpty()}${frequency.orEmpty()}"
    // A new random UUID per call, so saving the same inputs twice makes two separate goals.
    val goalId = UUID.randomUUID().toString()
    // frequency must equal a Frequency's correctedName exactly. Any other text, or null, gives no
    // schedule. The schedule's interval carries the frequency, as the goal list reads it.
    val schedule = when (frequency) {
        // Each schedule starts now and ends at farFutureDate of now, with an interval of 1 in its
        // own unit; the non-daily branches set daysInterval to 0.
        Frequency.DAILY.correctedName -> SolteVoSchedule(goalId = goalId, startDate = Date(), endDate = farFutureDate(Date()), daysInterval = 1, isAllDay = true)
        Frequency.WEEKLY.correctedName -> SolteVoSchedule(goalId = goalId, startDate = Date(), endDate = farFutureDate(Date()), daysInterval = 0, weeksInterval = 1, isAllDay = true)
        Frequency.MONTHLY.correctedName -> SolteVoSchedule(goalId = goalId, startDate = Date(), endDate = farFutureDate(Date()), daysInterval = 0, monthsInterval = 1, isAllDay = true)
        Frequency.YEARLY.correctedName -> SolteVoSchedule(goalId = goalId, startDate = Date(), endDate = farFutureDate(Date()), daysInterval = 0, yearsInterval = 1, isAllDay = true)
        else -> null
    }

    // A user goal, so the daily fetch keeps it.
    val goal = SolteVo(
        goalId = goalId,
        itemHash = goalTitle,
        category = dimension,
        name = name.orEmpty(),
        isUserGoal = true
    )

    // The goal row is written first, then its schedule and enabled rows, which refer to it by
    // goalId.
    wellnessRepository.planDao.insertGoal(goal)
    // With no matching frequency, no reminder row is written, but the goal and its enabled row
    // still are.
    schedule?.let { wellnessRepository.reminderDao.insert(it) }

    wellnessRepository.insert(
        SolteVoEnabled(
            goalId = goal.goalId,
            isAllDay = true
        )
    )
}
