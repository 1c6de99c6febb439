/*
 * Writes notification settings into notification_table through one Room insertion adapter; all
 * four store methods pass their item or list to it, so they share its INSERT OR IGNORE statement
 * and binding.
 */
package notifications

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.database.NotificationStore
import edu.torneto.ohiostatecore.OsuNotification

/**
 * Room store of the `notification_table` rows built by NonAuthenticatedDatabase_Impl.
 */
class GoalSection(private val database: RoomDatabase) : NotificationStore() {
    private val insertionAdapter = object : EntityInsertionAdapter<OsuNotification>(database) {
        // A row that breaks a uniqueness constraint is skipped, and the stored row stays as it
        // was.
        override fun createQuery() =
            "INSERT OR IGNORE INTO `notification_table` (`notificationKey`,`label`,`enabled`) VALUES (?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: OsuNotification) {
            statement.bindString(1, entity.notificationKey)
            entity.label?.let { statement.bindString(2, it) } ?: statement.bindNull(2)
            statement.bindLong(3, if (entity.enabled) 1L else 0L)
        }
    }

    /**
     * This inserts rather than looks up: it returns the new row id, or -1 for a skipped row.
     */
    override fun findId(item: OsuNotification): Long = insertionAdapter.insertAndReturnId(item)

    override fun insert(item: OsuNotification) = insertionAdapter.insert(item)

    override fun findIds(items: List<OsuNotification>): List<Long> = insertionAdapter.insertAndReturnIdsList(items)

    override fun insertAll(items: List<OsuNotification>) = insertionAdapter.insert(items)
}
