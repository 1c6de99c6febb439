/*
 * Exercises the DAOs that DaoHolder exposes against an in-memory NonAuthenticatedDatabase: system
 * messages, alerts, InfoCell records, AlumniAuthData and search items. JUnit builds a new instance
 * for each test, so each test gets its own empty database, which close() closes afterwards. Every
 * test writes through one DAO and reads back through a Flow, a suspending getter or, for search
 * items, a raw SQL query.
 */
package app.database

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.search.SearchItem
import edu.torneto.ohiostatecore.authentication.AlumniAuthData
import edu.torneto.ohiostatecore.bribetra.BribeTra
import edu.torneto.ohiostatecore.jalnonex.InfoCell
import edu.torneto.ohiostatecore.systemmessages.SystemMessage
import edu.torneto.ohiostatecore.systemmessages.SystemMessage.MessageType
import edu.torneto.wellness.room.NonAuthenticatedDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoreDatabaseTest {
    /**
     * Main-thread queries are allowed because runBlocking, replaceSearchItems and the raw query
     * all run on the test thread, which Room would otherwise reject.
     */
    private val database = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext(), NonAuthenticatedDatabase::class.java
    ).allowMainThreadQueries().build()
    private val daoHolder = DaoHolder(database)

    @After
    fun close() = database.close()

    /**
     * The message is complete before setGeneratedHash runs, and the same helper builds the
     * expected values, so a rebuilt message with an equal title and type matches the stored one.
     */
    private fun message(title: String, type: MessageType?) =
        SystemMessage(title = title).apply { messageType = type; setGeneratedHash() }

    @Test
    fun systemMessagesAreSavedReadAndDeleted() = runBlocking {
        val store = daoHolder.sessionDao
        val alert = message("Closed", MessageType.ALERT)
        val notice = message("Open", MessageType.NOTICE)
        // Saving with type ALERT still keeps the NOTICE in the batch, and the later insertAll adds
        // two more, so all four are expected: 2 + 2.
        store.saveMessages(listOf(alert, notice), MessageType.ALERT)
        store.insertAll(listOf(message("Untyped", null), message("Failed", MessageType.APP_ERROR)))
        assertEquals(setOf(alert, notice, message("Untyped", null), message("Failed", MessageType.APP_ERROR)),
            store.observeMessages().first().toSet())

        store.deleteMessage(notice)
        store.deleteMessagesByType(MessageType.APP_ERROR)
        // Sorted so the query's row order plays no part. Removing the notice and every APP_ERROR
        // message leaves Closed and Untyped.
        assertEquals(listOf("Closed", "Untyped"), store.observeMessages().first().map { it.title }.sorted())
    }

    @Test
    fun campusAlertsKeepOnlyTheLatestBatch() = runBlocking {
        val store = daoHolder.sectionDao
        val (first, second, third) = listOf("a", "b", "c").map { BribeTra(guid = it).apply { setGeneratedHash() } }
        store.insertAlertsSuspending(listOf(first, second))
        // The second batch replaces the first rather than adding to it: a is dropped, b stays and
        // c is new.
        store.insertAlertsSuspending(listOf(second, third))
        assertEquals(listOf("b", "c"), store.observeAlerts().first().mapNotNull { it.guid }.sorted())
    }

    @Test
    fun infoCellsAreSavedUpdatedAndRemoved() = runBlocking {
        val store = daoHolder.goalDao
        store.saveAllIfAbsent(listOf(InfoCell("1", title = "One", apps = listOf("a", "b")), InfoCell("2", title = "Two")))
        // Hash 1 already exists, so its Ignored title is not written; only 3 is added.
        store.saveAllIfAbsent(listOf(InfoCell("1", title = "Ignored"), InfoCell("3", title = "Three")))
        val stored = store.getCells().sortedBy { it.itemHash }
        assertEquals(listOf("One", "Two", "Three"), stored.map { it.title })
        assertEquals(listOf("a", "b"), stored[0].apps)

        store.updateCell(stored[1].copy(firstDisplayedTime = 5L))
        assertEquals(5L, store.getCellsFlow().first().first { it.itemHash == "2" }.firstDisplayedTime)
        store.resetDisplayedTimes()
        store.removeByHashes(listOf("2"))
        // resetDisplayedTimes sets the 5 back to 0, and removeByHashes keeps only the listed hash,
        // leaving the single row 2 with time 0.
        assertEquals(listOf("2" to 0L), store.getCells().map { it.itemHash to it.firstDisplayedTime })
    }

    @Test
    fun alumniAuthKeepsOnlyTheLastSavedTexts() = runBlocking {
        val store = daoHolder.messageDao
        store.saveAuthData(AlumniAuthData(1, helpText = "old"))
        store.saveAuthData(AlumniAuthData(2, helpText = "new"))
        // The two rows have different ids, yet only the newer text remains, so each save replaces
        // every earlier row.
        assertEquals(listOf("new"), store.loadAllAuthData().first().map { it.helpText })
    }

    @Test
    fun searchItemsOfAScreenAreReplaced() {
        fun item(key: String, screen: String) = SearchItem(key, "walk", analyticsId = screen, searchViewHeader = "For You", searchViewType = 0, priority = 5)
        daoHolder.reminderDao.replaceSearchItems(listOf(item("1", "foryou"), item("2", "foryou"), item("3", "tips")), "foryou")
        // Replacing the foryou items removes 1 and 2 but leaves 3, whose screen is tips, so the
        // table ends as 3 and 4.
        daoHolder.reminderDao.replaceSearchItems(listOf(item("4", "foryou")), "foryou")
        database.query("SELECT itemHash FROM search_keywords ORDER BY itemHash", null).use {
            // Reads the first column row by row until moveToNext returns false; use closes the
            // cursor.
            assertEquals(listOf("3", "4"), generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList())
        }
    }
}
