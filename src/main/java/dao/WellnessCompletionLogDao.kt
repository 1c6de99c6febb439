package dao

import app.wellness.SolteVoCompletionLog

/**
 * Store of the days on which a wellness goal was completed.
 */
abstract class WellnessCompletionLogDao {
    abstract suspend fun insert(log: SolteVoCompletionLog)

    abstract suspend fun delete(log: SolteVoCompletionLog)
}
