/*
 * Checks the goal tick flow on an in-memory Room database seeded with one enabled goal, "walk".
 * UpdateCompletedGoalLambda ticks the goal through WellnessGoalsViewModel, and the test then
 * expects the goal to be completed today and the first GoalHeader row from SetListDataLambda to
 * read "1/1". Unticking the detail read back after the tick must leave the goal not completed
 * today.
 */
package goals.home

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsTracker
import app.contact.OSUDateFormat
import app.startup.AppName
import app.wellness.SolteVoEnabled
import app.wellness.db.WellnessDaoHolder
import edu.torneto.wellnessmodule.goals.SolteVo
import edu.torneto.wellnessmodule.goals.home.WellnessGoalsViewModel
import edu.torneto.wellnessmodule.room.WellnessAppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import preferences.UserPreferencesRepository
import java.io.File
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class UpdateCompletedGoalTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun tickingAGoalLogsTheDayAndFillsItsSectionUntickingRemovesTheLog() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Room rejects synchronous queries on the main thread unless they are allowed, and under
        // Robolectric the test body runs on that thread.
        val database = Room.inMemoryDatabaseBuilder(context, WellnessAppDatabase::class.java).allowMainThreadQueries().build()
        val holder = WellnessDaoHolder(database)
        holder.planDao.insertGoal(SolteVo(goalId = "walk", name = "Walk"))
        // The single() calls below throw unless observeEnabledGoalDetails yields exactly one
        // entry, so exactly one goal is seeded and enabled.
        holder.insert(SolteVoEnabled(goalId = "walk"))
        // Each run opens its preferences file in the TemporaryFolder, so no stored value carries
        // over between runs.
        val preferences = UserPreferencesRepository(PreferenceDataStoreFactory.create { File(folder.root, "test.preferences_pb") })
        val viewModel = WellnessGoalsViewModel(
            holder, AnalyticsTracker(context), OSUDateFormat(preferences, AppName(context)), SavedStateHandle(mapOf("position" to 0))
        )

        // invoke receives the runBlocking CoroutineScope, so the lambda runs its work within this
        // test's coroutine.
        UpdateCompletedGoalLambda(true, viewModel, holder.planDao.observeEnabledGoalDetails().first().single()).invoke(this)
        val ticked = holder.planDao.observeEnabledGoalDetails().first()
        assertTrue(ticked.single().isCompletedOn(Date()))
        // Takes the first row whose storedObject is a GoalHeader; the cast cannot fail because the
        // filter has already checked the type.
        val dailyHeader = SetListDataLambda(ticked, viewModel).buildRows().first { it.storedObject is GoalHeader }.storedObject as GoalHeader
        // With one enabled goal that is ticked, the header summary must be "1/1"; info!! throws if
        // the header carries no info.
        assertEquals("1/1", dailyHeader.info!!.summary())

        // The ticked detail that was just read back is passed in, not the one from before the
        // tick.
        UpdateCompletedGoalLambda(false, viewModel, ticked.single()).invoke(this)
        assertFalse(holder.planDao.observeEnabledGoalDetails().first().single().isCompletedOn(Date()))
        database.close()
    }
}
