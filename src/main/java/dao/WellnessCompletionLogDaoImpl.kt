/*
 * Writes completion logs, keyed by goal id and day. insert binds all three columns with a
 * replacing insert, and delete matches rows by goal id and goal date. Both run on Room's write
 * path inside a transaction.
 */
package dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.wellness.SolteVoCompletionLog

/**
 * Room implementation of [WellnessCompletionLogDao] on `wellness_goals_completion_log`. Each write
 * is a transaction, whose end tells the observing queries that the table changed.
 */
class WellnessCompletionLogDaoImpl(private val database: RoomDatabase) : WellnessCompletionLogDao() {
    private val insertionAdapter = object : EntityInsertionAdapter<SolteVoCompletionLog>(database) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `wellness_goals_completion_log` (`goalId`,`goalDate`,`lastModified`) VALUES (?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: SolteVoCompletionLog) {
            statement.bindString(1, entity.goalId)
            // Dates are stored as epoch milliseconds from Date.time. delete must therefore be
            // given the same goalDate instant that was inserted; a different time on the same day
            // matches nothing.
            statement.bindLong(2, entity.goalDate.time)
            statement.bindLong(3, entity.lastModified.time)
        }
    }

    /**
     * lastModified plays no part in the match.
     */
    private val deletionAdapter = object : EntityDeletionOrUpdateAdapter<SolteVoCompletionLog>(database) {
        override fun createQuery() =
            "DELETE FROM `wellness_goals_completion_log` WHERE `goalId` = ? AND `goalDate` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: SolteVoCompletionLog) {
            statement.bindString(1, entity.goalId)
            statement.bindLong(2, entity.goalDate.time)
        }
    }

    override suspend fun insert(log: SolteVoCompletionLog) {
        CoroutinesRoom.execute(database, true) { database.runInTransaction { insertionAdapter.insert(log) } }
    }

    override suspend fun delete(log: SolteVoCompletionLog) {
        // handle returns the number of rows removed, which is 0 when no log matched.
        CoroutinesRoom.execute(database, true) { database.runInTransaction<Int> { deletionAdapter.handle(log) } }
    }
}
