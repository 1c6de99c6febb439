/*
 * Stores one goal straight through the plan DAO, then checks that containsGoal finds it by id and
 * rejects an id that was never stored.
 */
package edu.torneto.wellnessmodule.support

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.wellness.db.WellnessDaoHolder
import edu.torneto.wellnessmodule.goals.SolteVo
import edu.torneto.wellnessmodule.room.WellnessAppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An add-goal link is valid for any stored goal, so a goal not yet enabled can be added. */
@RunWith(RobolectricTestRunner::class)
class WellnessSupportArticleDetailViewModelTest {
    @Test
    fun aStoredGoalThatIsNotEnabledCanBeAdded() = runBlocking {
        val database = Room.inMemoryDatabaseBuilder(
            ApplicationProvider.getApplicationContext(), WellnessAppDatabase::class.java
        ).allowMainThreadQueries().build()
        val viewModel = WellnessSupportArticleDetailViewModel(WellnessDaoHolder(database))
        // The goal goes in through the view model's own repository, so the lookup reads the same
        // in-memory database.
        viewModel.wellnessRepository.planDao.insertGoal(SolteVo("sleep", name = "Sleep 8 hours"))

        assertTrue(viewModel.containsGoal("sleep"))
        assertFalse(viewModel.containsGoal("unknown"))
        // Closes the in-memory database once the checks have run.
        database.close()
    }
}
