/*
 * Checks that a goal saved through WellnessAddGoalViewModel keeps its settings after
 * insertGoalsInTransaction stores a server list that leaves it out. The goal is "Walk", category
 * "Physical", frequency "Weekly". It must stay among the enabled goals, be a user goal, not be
 * flagged deleted, keep category Physical and have a schedule with weeksInterval 1.
 */
package soltevo

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.wellness.db.WellnessDaoHolder
import edu.torneto.wellnessmodule.goals.SolteVo
import edu.torneto.wellnessmodule.goals.add.WellnessAddGoalViewModel
import edu.torneto.wellnessmodule.room.WellnessAppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SaveGoalTest {
    @Test
    fun addedGoalKeepsItsFrequencyAndOutlivesTheDailyFetch() = runBlocking {
        val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), WellnessAppDatabase::class.java)
            .allowMainThreadQueries().build()
        val holder = WellnessDaoHolder(database)

        // The read below follows at once, so saveGoal must have written the goal before it
        // returns.
        WellnessAddGoalViewModel(holder).saveGoal("Walk", "Physical", "Weekly")
        // The daily fetch stores the server's goals and flags every other non-user goal deleted.
        holder.planDao.insertGoalsInTransaction(listOf(SolteVo(goalId = "server-sleep", name = "Sleep")))

        // single with a predicate picks Walk out of the enabled goals and throws unless exactly
        // one goal matches.
        val walk = holder.planDao.observeEnabledGoalDetails().first().single { it.goal.name == "Walk" }
        assertTrue(walk.goal.isUserGoal)
        assertFalse(walk.goal.isObjectDeleted)
        // "Weekly" must come back as weeksInterval 1. A null schedule makes this assertion fail.
        assertEquals(1L, walk.schedule?.weeksInterval)
        assertEquals("Physical", walk.goal.category)
        database.close()
    }
}
