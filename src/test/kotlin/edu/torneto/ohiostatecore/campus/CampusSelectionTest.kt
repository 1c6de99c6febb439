/*
 * Checks that choosing Columbus in CampusSelectionDialogFragment stores its ordinal under the
 * CAMPUS key and closes the dialog. The dialog gets a DataStore-backed UserPreferencesRepository
 * kept in a temporary file. The picker's rows are built from the sorted campus list in the view
 * model. One row is bound through CampusSelectionAdapter, with the dialog as listener, and
 * clicked. The test then polls the looper until the dialog is removed and reads the stored
 * preference back.
 */
package edu.torneto.ohiostatecore.campus

import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import campus.CampusSelectionAdapter
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import edu.torneto.ohiostatecore.model.CampusAffiliation
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import preferences.UserPreferencesRepository
import preferences.getIntPreference
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CampusSelectionTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun tappingACampusRowSavesItsOrdinal() = runBlocking {
        // A file under the TemporaryFolder keeps this DataStore apart from other tests and is
        // removed afterwards.
        val preferences = UserPreferencesRepository(PreferenceDataStoreFactory.create { File(folder.root, "campus.preferences_pb") })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        val dialog = CampusSelectionDialogFragment()
        dialog.userPreferencesRepository = preferences
        activity.supportFragmentManager.beginTransaction().add(dialog, "campus").commitNow()

        // The picker's rows, in sort order, handed to the dialog as listener
        val model = CampusSelectionViewModel(ApplicationProvider.getApplicationContext(), preferences)
        // Every campus value except LOCATION is a choice.
        model.masterList.value = CampusAffiliation.values().filter { it != CampusAffiliation.LOCATION }
            .sortedWith(CampusAffiliationComparator())
        val adapter = CampusSelectionAdapter(dialog)
        adapter.setData(buildCampusList(model.masterList.value, null, null, model))
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        // Position 1 is bound and must show COLUMBUS's name, so position 0 holds another row.
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(1))
        adapter.bindViewHolder(holder, 1)
        assertEquals(CampusAffiliation.COLUMBUS.displayName, (holder.itemView as android.widget.TextView).text)

        holder.itemView.performClick()
        // The dialog closes once the choice is stored.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            // return@repeat only skips this round's sleep, so once the dialog is gone the
            // remaining rounds just idle the looper.
            if (!dialog.isAdded) return@repeat
            Thread.sleep(10)
        }
        assertFalse(dialog.isAdded)
        // first() takes the value currently stored from the preference Flow.
        assertEquals(CampusAffiliation.COLUMBUS.ordinal, getIntPreference(DataStorePreferenceKey.CAMPUS, preferences).first())
    }
}
