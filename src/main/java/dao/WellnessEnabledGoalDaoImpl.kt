/*
 * Writes enabled goals and their schedules into two tables that share the same thirteen columns.
 * Both insertion adapters bind through bindRow, so the two column lists and the argument order
 * must stay in step. Inserts replace a clashing row, and deletion removes an enabled goal by its
 * goal id only. Each write runs on Room's write path inside its own transaction.
 */
package dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.wellness.SolteVoEnabled
import app.wellness.SolteVoSchedule

/**
 * Room implementation of [WellnessEnabledGoalDao] on `wellness_goals_enabled` and
 * `wellness_goal_schedule`.
 */
class WellnessEnabledGoalDaoImpl(private val database: RoomDatabase) : WellnessEnabledGoalDao() {
    private val enabledAdapter = object : EntityInsertionAdapter<SolteVoEnabled>(database) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `wellness_goals_enabled` (`goalId`,`startDate`,`endDate`,`text`,`durationInSeconds`,`secondsInterval`,`minutesInterval`,`hoursInterval`,`daysInterval`,`weeksInterval`,`monthsInterval`,`yearsInterval`,`isAllDay`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: SolteVoEnabled) = with(entity) {
            // Dates go in as epoch milliseconds, or null. The remaining values follow the order of
            // the column list above.
            bindRow(statement, goalId, startDate?.time, endDate?.time, text, durationInSeconds, secondsInterval,
                minutesInterval, hoursInterval, daysInterval, weeksInterval, monthsInterval, yearsInterval, isAllDay)
        }
    }

    private val scheduleAdapter = object : EntityInsertionAdapter<SolteVoSchedule>(database) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `wellness_goal_schedule` (`goalId`,`startDate`,`endDate`,`text`,`durationInSeconds`,`secondsInterval`,`minutesInterval`,`hoursInterval`,`daysInterval`,`weeksInterval`,`monthsInterval`,`yearsInterval`,`isAllDay`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: SolteVoSchedule) = with(entity) {
            bindRow(statement, goalId, startDate?.time, endDate?.time, text, durationInSeconds, secondsInterval,
                minutesInterval, hoursInterval, daysInterval, weeksInterval, monthsInterval, yearsInterval, isAllDay)
        }
    }

    /**
     * Deletes only from wellness_goals_enabled; the goal's rows in wellness_goal_schedule stay.
     */
    private val enabledDeletionAdapter = object : EntityDeletionOrUpdateAdapter<SolteVoEnabled>(database) {
        override fun createQuery() = "DELETE FROM `wellness_goals_enabled` WHERE `goalId` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: SolteVoEnabled) = statement.bindString(1, entity.goalId)
    }

    /**
     * Binds the thirteen columns that both tables share, in table order.
     */
    private fun bindRow(statement: SupportSQLiteStatement, goalId: String, vararg values: Any?) {
        // goalId is column 1, so vararg value i binds at i + 2. startDate lands at 2 and isAllDay
        // at 13.
        statement.bindString(1, goalId)
        values.forEachIndexed { i, value ->
            when (value) {
                // A value that is not null, a String or a Boolean must be a Long, or the cast
                // throws.
                null -> statement.bindNull(i + 2)
                is String -> statement.bindString(i + 2, value)
                is Boolean -> statement.bindLong(i + 2, if (value) 1L else 0L)
                else -> statement.bindLong(i + 2, (value as Long))
            }
        }
    }

    override suspend fun insert(enabled: SolteVoEnabled) {
        CoroutinesRoom.execute(database, true) { database.runInTransaction { enabledAdapter.insert(enabled) } }
    }

    override suspend fun insert(schedule: SolteVoSchedule) {
        CoroutinesRoom.execute(database, true) { database.runInTransaction { scheduleAdapter.insert(schedule) } }
    }

    override suspend fun delete(enabled: SolteVoEnabled) {
        // handle returns how many rows matched. A goal id that is not stored removes nothing.
        CoroutinesRoom.execute(database, true) { database.runInTransaction<Int> { enabledDeletionAdapter.handle(enabled) } }
    }
}
