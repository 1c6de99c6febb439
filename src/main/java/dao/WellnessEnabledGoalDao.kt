package dao

import app.wellness.SolteVoEnabled
import app.wellness.SolteVoSchedule

/**
 * Store of the goals the user turned on, with their reminder schedules.
 */
abstract class WellnessEnabledGoalDao {
    abstract suspend fun insert(enabled: SolteVoEnabled)

    abstract suspend fun insert(schedule: SolteVoSchedule)

    abstract suspend fun delete(enabled: SolteVoEnabled)
}
