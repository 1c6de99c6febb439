/*
 * Checks that the goal settings list shows a stored reminder flag and reports toggles. The key
 * WELLNESS_NOTIFICATION_ID_1 is stored as true, WellnessManageGoalsSettingsViewModel builds the
 * rows, and GoalSettingsAdapter binds row 1 into a SwitchViewHolder whose switch must then be
 * checked. Unchecking the switch must call the adapter's callback with id "1" and false.
 */
package lanvalia

import android.content.Context
import android.widget.FrameLayout
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.test.core.app.ApplicationProvider
import app.ui.list.SwitchViewHolder
import edu.torneto.wellnessmodule.goals.manage.WellnessManageGoalsSettingsViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import preferences.UserPreferencesRepository
import java.io.File

@RunWith(RobolectricTestRunner::class)
class GoalSettingsTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun reminderSwitchShowsTheStoredFlagAndReportsAToggle() = runBlocking {
        val preferences = UserPreferencesRepository(PreferenceDataStoreFactory.create { File(folder.root, "test.preferences_pb") })
        // The trailing 1 in the key matches the id "1" that the callback is expected to report.
        preferences.putPreference(booleanPreferencesKey("WELLNESS_NOTIFICATION_ID_1"), true)
        val rows = WellnessManageGoalsSettingsViewModel(preferences).setListData()
        var change: Pair<String, Boolean>? = null
        val adapter = GoalSettingsAdapter { notificationId, enabled -> change = notificationId to enabled }
        adapter.updateItems(rows)

        // A bare FrameLayout is the parent. The view type comes from row 1, so the adapter creates
        // the holder kind that row binds to, and the cast to SwitchViewHolder needs that kind.
        val holder = adapter.onCreateViewHolder(FrameLayout(ApplicationProvider.getApplicationContext<Context>()), rows[1].viewType) as SwitchViewHolder
        adapter.onBindViewHolder(holder, 1)
        assertTrue(holder.binding.toggleSwitch.isChecked)

        // Setting isChecked from code must reach the callback at once, with no looper idling,
        // because change is asserted on the next line.
        holder.binding.toggleSwitch.isChecked = false
        assertEquals("1" to false, change)
    }
}
