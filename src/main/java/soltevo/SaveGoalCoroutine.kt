package soltevo

import app.contact.farFutureDate
import app.wellness.SolteVoEnabled
import app.wellness.SolteVoSchedule
import edu.torneto.wellnessmodule.goals.Frequency
import edu.torneto.wellnessmodule.goals.SolteVo
import edu.torneto.wellnessmodule.goals.add.WellnessAddGoalViewModel
import java.util.Date
import java.util.UUID

/**
 * This saves a goal, an optional reminder schedule and an enabled record, all keyed by one
 * generated id.
 */
suspend fun WellnessAddGoalViewModel.saveGoal(name: String?, dimension: String?, frequency: String?) {
    // The parts are joined with no separator, and null parts become empty. For example, name
    // "Walk", dimension null and frequency "Daily" give "WalkDaily".
    val goalTitle = "${name.orEmpty()}${dimension.orEmpty()}${frequency.orEmpty()}"
    // A random UUID is the goal id and also the schedule guid, which links the records.
    val goalId = UUID.randomUUID().toString()
    // frequency must equal a Frequency's correctedName exactly. Any other text, or null, gives no
    // schedule.
    val schedule = when (frequency) {
        Frequency.DAILY.correctedName -> {
            // Each branch sets exactly one day flag to 1 and the rest to 0. The schedule starts
            // now, ends at farFutureDate of now, and has an all-day end offset of 3600.
            SolteVoSchedule(
                scheduleGuid = goalId,
                startDate = Date(),
                endDate = farFutureDate(Date()),
                scheduleDescription = "",
                allDayEndOffset = 3600L,
                forSunday = 0,
                forMonday = 0,
                forTursday = 0,
                forWednesday = 1,
                forThursday = 0,
                forFriday = 0,
                forSaturday = 0,
                forceReminders = false
            )
        }
        Frequency.WEEKLY.correctedName -> {
            SolteVoSchedule(
                scheduleGuid = goalId,
                startDate = Date(),
                endDate = farFutureDate(Date()),
                scheduleDescription = "",
                allDayEndOffset = 3600L,
                forSunday = 0,
                forMonday = 0,
                forTursday = 0,
                forWednesday = 0,
                forThursday = 1,
                forFriday = 0,
                forSaturday = 0,
                forceReminders = false
            )
        }
        Frequency.MONTHLY.correctedName -> {
            SolteVoSchedule(
                scheduleGuid = goalId,
                startDate = Date(),
                endDate = farFutureDate(Date()),
                scheduleDescription = "",
                allDayEndOffset = 3600L,
                forSunday = 0,
                forMonday = 0,
                forTursday = 0,
                forWednesday = 0,
                forThursday = 0,
                forFriday = 1,
                forSaturday = 0,
                forceReminders = false
            )
        }
        Frequency.YEARLY.correctedName -> {
            SolteVoSchedule(
                scheduleGuid = goalId,
                startDate = Date(),
                endDate = farFutureDate(Date()),
                scheduleDescription = "",
                allDayEndOffset = 3600L,
                forSunday = 0,
                forMonday = 0,
                forTursday = 0,
                forWednesday = 0,
                forThursday = 0,
                forFriday = 0,
                forSaturday = 1,
                forceReminders = false
            )
        }
        else -> null
    }

    val goal = SolteVo(
        id = goalId,
        goal = goalTitle,
        goalDimension = dimension,
        currentValue = 0,
        goalValue = 0,
        name = name,
        icon = "",
        isAchieved = true
    )

    repository.planDao.insert(goal)
    // The reminder is inserted only when a schedule was built. The goal and enabled rows are
    // always inserted.
    schedule?.let { repository.reminderDao.insert(it) }

    // The enabled record points at goal.goalId and marks the goal as all-day.
    repository.insert(
        SolteVoEnabled(
            goalId = goal.goalId,
            isAllDay = true
        )
    )
}
