/*
 * Replaces a screen's search keywords in search_keywords. replaceSearchItems deletes the screen's
 * rows, then writes the new list through one Room insertion adapter, both inside one transaction.
 */
package search

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.search.SearchItem

/**
 * Room store of the `search_keywords` rows built by NonAuthenticatedDatabase_Impl.
 */
class SearchKeywordDaoImpl(private val database: RoomDatabase) : SearchKeywordRepository() {
    private val insertionAdapter = object : EntityInsertionAdapter<SearchItem>(database) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `search_keywords` (`itemHash`,`searchTerm`,`title`,`moduleName`,`moduleHeader`,`moduleViewType`,`primaryKeyHash`,`priority`) VALUES (?,?,?,?,?,?,?,?)"

        // Fields and columns differ in name: analyticsId fills moduleName, the column
        // replaceSearchItems deletes by. An item is removed later only if its analyticsId equals
        // the moduleName passed.
        override fun bind(statement: SupportSQLiteStatement, entity: SearchItem) {
            statement.bindString(1, entity.key)
            statement.bindString(2, entity.extra)
            entity.description?.let { statement.bindString(3, it) } ?: statement.bindNull(3)
            statement.bindString(4, entity.analyticsId)
            statement.bindString(5, entity.searchViewHeader)
            statement.bindLong(6, entity.searchViewType.toLong())
            entity.id?.let { statement.bindString(7, it) } ?: statement.bindNull(7)
            statement.bindLong(8, entity.priority.toLong())
        }
    }

    override fun replaceSearchItems(items: List<SearchItem>, moduleName: String) {
        // The delete and the insert commit together; if either throws, the transaction rolls back
        // and the old rows stay. An empty list just removes the screen's rows.
        database.runInTransaction {
            database.compileStatement("DELETE FROM `search_keywords` WHERE `moduleName` = ?").use { statement ->
                statement.bindString(1, moduleName)
                statement.executeUpdateDelete()
            }
            insertionAdapter.insert(items)
        }
    }
}
