/*
 * Checks WellnessAppDatabase DAOs in memory through WellnessDaoHolder, then opens the file
 * database from WellnessDatabaseModule.provideDatabase to test an upgrade. The goal test covers
 * replacing a goal, reading its completion logs and how goals missing from a later insert are
 * flagged.
 */
package app.wellness.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.wellness.SolteVoCompletionLog
import app.wellness.SolteVoEnabled
import edu.torneto.wellnessmodule.goals.SolteVo
import edu.torneto.wellnessmodule.room.WellnessAppDatabase
import edu.torneto.wellnessmodule.support.WellnessSupportSymbol
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date
import wellnessmodules.WellnessDatabaseModule

@RunWith(RobolectricTestRunner::class)
class WellnessDatabaseTest {
    private val database = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext(), WellnessAppDatabase::class.java
    ).allowMainThreadQueries().build()
    private val holder = WellnessDaoHolder(database)

    @After
    fun close() = database.close()

    @Test
    fun goalsAreStoredWithTheirCompletionLogs() = runBlocking {
        val walk = SolteVo("walk", name = "Walk")
        holder.planDao.insertGoalsInTransaction(listOf(walk, SolteVo("read", name = "Read")))
        // saveGoal with an existing id replaces the row, so the name read back is Walk daily.
        holder.planDao.saveGoal(SolteVo("walk", name = "Walk daily"))
        holder.insert(SolteVoEnabled("walk"))
        val log = SolteVoCompletionLog("walk", Date(1000), Date(2000))
        holder.achievementDao.insert(log)
        val stored = holder.planDao.observeGoals().first().first { it.goal.goalId == "walk" }
        assertEquals("Walk daily", stored.goal.name)
        assertEquals(listOf(log), stored.completionLogs)

        holder.achievementDao.delete(log)
        holder.planDao.insertGoalsInTransaction(listOf(walk))
        val goals = holder.planDao.getAllGoals().associate { it.goalId to it.isObjectDeleted }
        // Inserting only walk flags read as deleted instead of removing it: getAllGoals still
        // returns read, with isObjectDeleted true.
        assertEquals(mapOf("walk" to false, "read" to true), goals)
        assertEquals(emptyList<SolteVoCompletionLog>(), holder.planDao.observeGoals().first().first { it.goal.goalId == "walk" }.completionLogs)
    }

    @Test
    fun version5FileIsMigratedToTheCurrentSchema() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Opening the writable database creates the file at the current schema, and closing it
        // lets the raw SQLite handle below edit the file.
        WellnessDatabaseModule.provideDatabase(context).apply { openHelper.writableDatabase; close() }
        // Flags 0 is SQLiteDatabase.OPEN_READWRITE. The handle drops the table and sets the file's
        // version to 5.
        SQLiteDatabase.openDatabase(context.getDatabasePath("wellness-room-db.db").path, null, 0).apply {
            execSQL("DROP TABLE wellness_support_symbols")
            version = 5
            close()
        }
        val migrated = WellnessDatabaseModule.provideDatabase(context)
        // The insert and load succeed only if opening the version-5 file made
        // wellness_support_symbols exist again.
        migrated.sessionDao().insertArticles(listOf(WellnessSupportSymbol("heart")))
        assertEquals(listOf("heart"), migrated.sessionDao().load().map { it.identifier })
        migrated.close()
    }
}
