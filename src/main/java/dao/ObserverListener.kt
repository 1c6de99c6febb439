/*
 * Room-backed store of support symbols. Both reads share one query helper: load runs it once on
 * Room's read path, and observeSupportSymbols runs it again whenever wellness_support_symbols
 * changes. Inserts go through a replacing insertion adapter inside a transaction.
 */
package dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import edu.torneto.wellnessmodule.support.WellnessSupportSymbol
import kotlinx.coroutines.flow.Flow

/**
 * Room implementation of [GoalSection] on `wellness_support_symbols`.
 */
class ObserverListener(private val database: RoomDatabase) : GoalSection() {
    /**
     * Uses INSERT OR REPLACE, so a symbol whose key clashes with a stored row replaces that row.
     */
    private val insertionAdapter = object : EntityInsertionAdapter<WellnessSupportSymbol>(database) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `wellness_support_symbols` (`identifier`,`title`,`symbolImage`,`ohioStateImage`) VALUES (?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: WellnessSupportSymbol) {
            statement.bindString(1, entity.identifier)
            // title, symbolImage and ohioStateImage may be null. They bind to columns 2 to 4, as
            // NULL when absent.
            listOf(entity.title, entity.symbolImage, entity.ohioStateImage).forEachIndexed { i, value ->
                value?.let { statement.bindString(i + 2, it) } ?: statement.bindNull(i + 2)
            }
        }
    }

    private fun query(): List<WellnessSupportSymbol> =
        database.query("SELECT * FROM wellness_support_symbols", null).use { cursor ->
            val columns = listOf("identifier", "title", "symbolImage", "ohioStateImage").map { cursor.getColumnIndexOrThrow(it) }
            // The sequence ends once moveToNext returns false. toList drains it before use closes
            // the cursor, and an empty table gives an empty list.
            generateSequence { if (cursor.moveToNext()) cursor else null }.map { row: Cursor ->
                WellnessSupportSymbol(row.getString(columns[0]), row.getString(columns[1]), row.getString(columns[2]), row.getString(columns[3]))
            }.toList()
        }

    override suspend fun load(): List<WellnessSupportSymbol> = CoroutinesRoom.execute(database, false) { query() }

    override fun observeSupportSymbols(): Flow<List<WellnessSupportSymbol>> =
        CoroutinesRoom.createFlow(database, false, arrayOf("wellness_support_symbols")) { query() }

    override suspend fun insertArticles(symbols: List<WellnessSupportSymbol>) {
        // The whole list goes in one transaction, so observers hear of the batch once, when it
        // ends.
        CoroutinesRoom.execute(database, true) { database.runInTransaction { insertionAdapter.insert(symbols) } }
    }
}
