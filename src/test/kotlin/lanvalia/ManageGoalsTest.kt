/*
 * Checks goal management on an in-memory Room database with one enabled goal, "walk".
 * removeEnabledGoal on WellnessManageGoalsViewModel must clear the goal's solteVoEnabled link and
 * leave getEnabledGoals empty. deleteGoal must then leave getAllGoals empty. The view model gets a
 * WelneLio built on standInService with a localhost URL on port 1, together with the same DAO
 * holder and a preferences file in the TemporaryFolder.
 */
package lanvalia

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.wellness.SolteVoEnabled
import app.wellness.db.WellnessDaoHolder
import edu.torneto.wellnessmodule.goals.SolteVo
import edu.torneto.wellnessmodule.goals.manage.WellnessManageGoalsViewModel
import edu.torneto.wellnessmodule.room.WellnessAppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import networking.standInService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import preferences.UserPreferencesRepository
import welnelio.WelneLio
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ManageGoalsTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun switchingAGoalOffDisablesItAndSwipingDeletesIt() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val database = Room.inMemoryDatabaseBuilder(context, WellnessAppDatabase::class.java).allowMainThreadQueries().build()
        val holder = WellnessDaoHolder(database)
        holder.planDao.insertGoal(SolteVo(goalId = "walk", name = "Walk"))
        holder.insert(SolteVoEnabled(goalId = "walk"))
        val preferences = UserPreferencesRepository(PreferenceDataStoreFactory.create { File(folder.root, "test.preferences_pb") })
        val viewModel = WellnessManageGoalsViewModel(context, WelneLio(standInService("http://localhost:1/"), holder), holder, preferences)

        // The removal is not awaited at this point, so the loop below polls for its result.
        viewModel.removeEnabledGoal(holder.planDao.observeGoals().first().single())
        // Polls up to 200 times at 10 ms intervals, about 2 s in all, until solteVoEnabled turns
        // null. If it never does, the loop ends quietly and the assertion below fails.
        for (i in 1..200) {
            if (holder.planDao.observeGoals().first().single().solteVoEnabled == null) break
            Thread.sleep(10)
        }
        assertEquals(null, holder.planDao.observeGoals().first().single().solteVoEnabled)
        // The non-flow query getEnabledGoals must agree with the observed goal.
        assertTrue(holder.planDao.getEnabledGoals().isEmpty())

        // Deleting by goal id must remove the goal row itself, not only its enabled link.
        holder.planDao.deleteGoal("walk")
        assertTrue(holder.planDao.getAllGoals().isEmpty())
        database.close()
    }
}
