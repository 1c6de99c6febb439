/*
 * Tests the rows of AlertsViewModel.combinedAlerts over an in-memory Room database and a DataStore
 * file in a temporary folder. Both are shared by every view model a test builds, so a second model
 * sees what the first stored, as after a restart. viewModel builds a fresh model with its own
 * in-memory secure storage, and await observes the LiveData while driving the main looper until a
 * condition holds. One test checks the order of the rows and the removal of an app error. The
 * other checks that dismissals survive a restart.
 */
package app.alerts

import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsTracker
import app.bribetra.BribeTraPersistence
import app.contact.AppBuildInfo
import app.database.DaoHolder
import app.featureflags.FeatureFlagManager
import app.osu.ui.AbstractRow
import app.osu.ui.AppUserState
import app.secure.SecureStorage
import app.startup.AppName
import app.systemmessages.SystemMessagePersistence
import edu.torneto.ohiostatecore.alerts.AlertsViewModel
import edu.torneto.ohiostatecore.bribetra.BribeTra
import edu.torneto.ohiostatecore.jalnonex.InfoCell
import edu.torneto.ohiostatecore.model.AbstractRowType
import edu.torneto.ohiostatecore.model.Affiliation
import edu.torneto.ohiostatecore.model.OSUScreen
import edu.torneto.ohiostatecore.systemmessages.SystemMessage
import edu.torneto.wellness.room.NonAuthenticatedDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import preferences.UserPreferencesRepository
import roles.UserRoleSingleton
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AlertsViewModelTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val screen = OSUScreen.FOR_YOU.screenName
    /**
     * Under Robolectric the test runs on the main looper thread, and without this Room would
     * refuse queries there.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, NonAuthenticatedDatabase::class.java)
        .allowMainThreadQueries().build()
    private val daoHolder = DaoHolder(database)
    /**
     * Lazy because folder.root can only be read after the TemporaryFolder rule has created the
     * folder; reading it while the class is constructed would throw.
     */
    private val preferences by lazy {
        UserPreferencesRepository(PreferenceDataStoreFactory.create { File(folder.root, "alerts.preferences_pb") })
    }

    @After
    fun close() = database.close()

    /** A new view model over the same database and preferences, as after a restart of the activity. */
    private fun viewModel(): AlertsViewModel {
        // A map-backed storage, new for each call, so only the database and preferences carry over
        // a restart. getString gives the default both for a missing key and for a key stored as
        // null.
        val storage = object : SecureStorage {
            val values = mutableMapOf<String, String?>()
            override fun remove(key: String) { values.remove(key) }
            override fun getString(key: String, defaultValue: String?) = values[key] ?: defaultValue
            override fun putString(key: String, value: String?) { values[key] = value }
        }
        val roles = UserRoleSingleton()
        val user = object : AppUserState(context, storage, FeatureFlagManager(preferences, AppName(context), roles),
            AnalyticsTracker(context), roles, preferences) {
            override fun defaultAffiliation() = Affiliation.STUDENT
        }
        val model = AlertsViewModel(daoHolder, user, AppBuildInfo(context.packageName, 1, "1"),
            BribeTraScreenContainer(listOf(screen)), preferences)
        // Points the model at the For You screen, the screen that the stored message and info cell
        // carry.
        model.alertTextFlow.value = screen
        return model
    }

    /** Observes the rows until they satisfy [until], running the main looper while Room and the flows work. */
    private fun LiveData<List<AbstractRow>>.await(until: (List<AbstractRow>) -> Boolean): List<AbstractRow> {
        var rows: List<AbstractRow>? = null
        val observer = Observer<List<AbstractRow>> { rows = it }
        observeForever(observer)
        try {
            repeat(300) {
                shadowOf(Looper.getMainLooper()).idle()
                rows?.let { if (until(it)) return it }
                Thread.sleep(10)
            }
            throw AssertionError("rows never matched; last: ${rows?.map { AbstractRowType.values()[it.viewType] }}")
        } finally {
            removeObserver(observer)
        }
    }

    /**
     * Maps each row's viewType back to AbstractRowType by ordinal; a viewType outside the enum's
     * range throws.
     */
    private fun List<AbstractRow>.types() = map { AbstractRowType.values()[it.viewType] }

    private val message = SystemMessage(title = "Maintenance", screen = screen, isDismissible = true)
        .apply { messageType = SystemMessage.MessageType.NOTICE }
    /**
     * 86_400_000 ms is 24 hours.
     */
    private val cell = InfoCell(itemHash = "cell-1", title = "Welcome", screen = screen, duration = 86_400_000L)

    /** What loadAlerts and loadJalnoNex store from the server's answers. */
    private fun storeServerData(withCampusAlert: Boolean) = runBlocking {
        if (withCampusAlert) {
            BribeTraPersistence().persist(daoHolder, listOf(BribeTra(guid = "alert-1", description = "Icy walkways")))
        }
        // messageType is assigned outside the constructor, so it is set again on the copy.
        SystemMessagePersistence().persist(daoHolder, listOf(message.copy().apply { messageType = message.messageType }))
        daoHolder.goalDao.dismissJalnoNex(listOf(cell))
    }

    @Test
    fun storedAlertsAndAnAppErrorBecomeRows() = runBlocking {
        storeServerData(withCampusAlert = true)
        val model = viewModel()
        // What the SHOW_ERROR_BAR receiver inserts
        val error = SystemMessage(title = "Request failed", allowRetry = true, screen = screen)
            .apply { messageType = SystemMessage.MessageType.APP_ERROR; setGeneratedHash() }
        // The job is invoked directly, with this runBlocking scope as its receiver, rather than
        // launched.
        InsertSystemMessageJob(model, error)(this)

        // Expected order is campus alert, app error, then the notice. The stored info cell is not
        // among the three rows while a system message is shown.
        val rows = model.combinedAlerts.await { it.size == 3 }
        assertEquals(listOf(AbstractRowType.CAMPUS_ALERT, AbstractRowType.SYSTEM_MESSAGE_APP_ERROR,
            AbstractRowType.SYSTEM_MESSAGE), rows.types())

        // The bar's close removes the app error; the info cell stays behind the other rows.
        model.removeSystemMessage(SystemMessage.MessageType.APP_ERROR)
        // Waits only until the app error row is gone, then checks that the other two rows keep
        // their order.
        val left = model.combinedAlerts.await { AbstractRowType.SYSTEM_MESSAGE_APP_ERROR !in it.types() }
        assertEquals(listOf(AbstractRowType.CAMPUS_ALERT, AbstractRowType.SYSTEM_MESSAGE), left.types())
    }

    @Test
    fun dismissedMessageAndInfoCellStayDismissedAfterARestart() = runBlocking {
        storeServerData(withCampusAlert = false)
        val model = viewModel()
        val shown = model.combinedAlerts.await { AbstractRowType.SYSTEM_MESSAGE in it.types() }
        // Takes the SystemMessage behind the row so that its itemHash is the one the database
        // holds.
        val stored = shown.first { it.viewType == AbstractRowType.SYSTEM_MESSAGE.ordinal }.storedObject as SystemMessage
        // The hash goes into the model's dismissed set before the job runs, and the restarted
        // model is expected to load it back.
        model.dismissedSystemMessageIds.add(stored.itemHash)
        model.dismissSystemMessageJob(stored)
        model.combinedAlerts.await { AbstractRowType.SYSTEM_MESSAGE !in it.types() }

        // The info cell shows once no system message is above it; dismissing it hides it.
        model.combinedAlerts.await { AbstractRowType.INFO_CELL in it.types() }
        // Same two steps for the info cell: its hash joins the dismissed set, then the call stores
        // the dismissal.
        model.dismissedInfoCellIds.add(cell.itemHash)
        model.dismissInfoCellCall()
        model.combinedAlerts.await { AbstractRowType.INFO_CELL !in it.types() }

        // After a restart the server sends the same message and cell again; both stay hidden.
        storeServerData(withCampusAlert = false)
        val restarted = viewModel()
        // Waits up to about 3 seconds for the new model to load both dismissed-id sets. If they
        // never fill, the loop just ends and the assertion below decides.
        repeat(300) {
            if (restarted.dismissedInfoCellIds.isEmpty() || restarted.dismissedSystemMessageIds.isEmpty()) Thread.sleep(10)
        }
        // await { true } returns the first rows delivered, which must already be empty.
        assertEquals(emptyList<AbstractRowType>(), restarted.combinedAlerts.await { true }.types())
    }
}
