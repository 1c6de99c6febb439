/*
 * Declares the reads and writes of the goal store, and builds two writes from the abstract ones.
 * upsertGoals upserts each goal in turn. insertGoalsInTransaction upserts a fetched list and then
 * passes that list's ids to deleteGoalsNotIn.
 */
package app.wellness.db2

import app.wellness.GoalWithEnabledAndCompletedLogs
import app.wellness.SolteVoAndEnabledAndCompleted
import app.wellness.SolteVoAndEnabledAndCompletedAndScheduled
import app.wellness.SolteVoEnabledAndGoal
import edu.torneto.wellnessmodule.goals.SolteVo
import kotlinx.coroutines.flow.Flow

/**
 * Store of the wellness goals; SolteVoDao is its Room implementation.
 */
abstract class SolteVoDaoBase {
    abstract fun insertGoal(solteVo: SolteVo): Long

    abstract fun insertGoals(wellnessGoals: List<SolteVo>): List<Long>

    abstract fun updateGoal(solteVo: SolteVo)

    abstract fun updateGoals(wellnessGoals: List<SolteVo>)

    abstract fun upsertGoal(solteVo: SolteVo)

    /**
     * An empty list writes nothing. If an upsert throws, the loop stops, and the goals before it
     * stay written.
     */
    open fun upsertGoals(wellnessGoals: List<SolteVo>) {
        wellnessGoals.forEach { upsertGoal(it) }
    }

    abstract fun getEnabledGoals(): List<SolteVoAndEnabledAndCompleted>

    abstract fun observeEnabledGoalDetails(): Flow<List<SolteVoAndEnabledAndCompletedAndScheduled>>

    abstract fun observeGoals(): Flow<List<GoalWithEnabledAndCompletedLogs>>

    abstract fun getEnabledGoal(goalId: String): SolteVoEnabledAndGoal?

    abstract suspend fun getGoalById(goalId: String): SolteVo?

    abstract suspend fun getAllGoals(): List<SolteVo>

    abstract fun saveGoal(solteVo: SolteVo)

    abstract fun deleteGoalsNotIn(liveGoalIds: List<String>)

    abstract suspend fun deleteGoal(goalId: String)

    /**
     * Stores the goals from the service and flags every other non-user goal as deleted.
     */
    open suspend fun insertGoalsInTransaction(solteVo: List<SolteVo>) {
        upsertGoals(solteVo)
        // An empty fetched list hands deleteGoalsNotIn an empty id list, so what happens then
        // depends on the implementation.
        deleteGoalsNotIn(solteVo.map { it.goalId })
    }
}
