/*
 * Holds the state of the alerts screen and turns it into one list of rows. Three database flows
 * (campus alerts, system messages, info cells) are combined with the query text and the refresh
 * and loading flags. SetListDataJob rebuilds the rows whenever any of these sources emits.
 * loadAlerts only fetches and hands the responses to the mappers, so the rows change when the
 * database flows re-emit. The dismissed ids and the precise-location flag are read once from
 * preferences when the view model is created, and the dismiss jobs receive this view model.
 */
package edu.torneto.ohiostatecore.alerts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.alerts.BribeTraScreenContainer
import app.alerts.CampusAlertsCall
import app.alerts.CampusAlertsMapper
import app.alerts.DismissInfoCellCall
import app.alerts.DismissPreciseLocationCall
import app.alerts.DismissSystemMessageJob
import app.alerts.OhioStateAlertService
import app.alerts.RemoveSystemMessageJob
import app.alerts.SetListDataJob
import app.alerts.SystemMessagesCall
import app.alerts.SystemMessagesMapper
import app.contact.AppBuildInfo
import app.database.DaoHolder
import app.osu.ui.AbstractRow
import app.osu.ui.AppUserState
import preferences.UserPreferencesRepository
import preferences.booleanPreferenceFlow
import preferences.stringSetPreferenceFlow
import edu.torneto.ohiostatecore.bribetra.BribeTra
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import edu.torneto.ohiostatecore.jalnonex.InfoCell
import edu.torneto.ohiostatecore.systemmessages.SystemMessage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import java.util.LinkedHashSet

class AlertsViewModel(
    val repository: DaoHolder,
    val user: AppUserState,
    val appBuildInfo: AppBuildInfo,
    val bribeTraScreenContainer: BribeTraScreenContainer?,
    val userPreferencesRepository: UserPreferencesRepository,
) : ViewModel() {
    var searchQuery: String? = null
    var selectedCampus: String? = null
    /**
     * Starts false and is overwritten by the init coroutine once the stored preference has been
     * read.
     */
    var preciseLocationReminderDismissed: Boolean = false

    /**
     * The activity's alert service; loadAlerts fetches nothing until it is set.
     */
    var alertService: OhioStateAlertService? = null

    private val campusAlertsFlow: Flow<List<BribeTra>> = repository.sectionDao.observeAlerts()
    private val systemMessagesFlow: Flow<List<SystemMessage>> = repository.sessionDao.observeMessages()
    private val jalnoNexFlow: Flow<List<InfoCell>> = repository.goalDao.getCellsFlow()

    val alertTextFlow: MutableStateFlow<String?> = MutableStateFlow(null)
    val isRefreshing: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Returns the same flow instance as isRefreshing, so a write through either one reaches the
     * combined rows.
     */
    val refreshToggle: MutableStateFlow<Boolean> get() = isRefreshing
    private val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * The two flags are merged into one pair so the outer combine takes five sources. asLiveData
     * collects only while the LiveData is observed, and each emission carries the latest value of
     * every source.
     */
    val combinedAlerts: LiveData<List<AbstractRow>> = combine(
        campusAlertsFlow,
        systemMessagesFlow,
        jalnoNexFlow,
        alertTextFlow,
        combine(isRefreshing, isLoading) { isRefreshing, isLoading -> isRefreshing to isLoading }
    ) { campusAlerts, systemMessages, jalnoNex, query: String?, (isRefreshing, isLoading) ->
        // Rows are built off the main thread from the latest values of all sources
        val rows = withContext(Dispatchers.Default) {
            // The job gets this view model, the current values and the CoroutineScope of the
            // withContext block.
            SetListDataJob(query, this@AlertsViewModel, campusAlerts, isLoading, systemMessages, jalnoNex)(this)
        }
        rows
    }.asLiveData()

    val alerts: LiveData<List<AbstractRow>> get() = combinedAlerts

    @Suppress("unused")
    private val unusedLiveData: MutableLiveData<Any> = MutableLiveData()

    /**
     * init assigns a new set instead of filling this one, so a reference taken before the
     * preferences load still points at the earlier empty set.
     */
    var dismissedSystemMessageIds: MutableSet<String> = LinkedHashSet()
    var dismissedInfoCellIds: MutableSet<String> = LinkedHashSet()

    init {
        // The three reads run one after another, each taking the first stored value. A null value
        // falls back to an empty set or to false.
        viewModelScope.launch(Dispatchers.IO) {
            dismissedInfoCellIds = stringSetPreferenceFlow(
                DataStorePreferenceKey.INFO_CELLS_DISMISSED_IDS,
                userPreferencesRepository
            ).first()?.toMutableSet() ?: LinkedHashSet()
            dismissedSystemMessageIds = stringSetPreferenceFlow(
                DataStorePreferenceKey.SYSTEM_MESSAGE_DISMISSED_IDS,
                userPreferencesRepository
            ).first()?.toMutableSet() ?: LinkedHashSet()
            preciseLocationReminderDismissed = booleanPreferenceFlow(
                DataStorePreferenceKey.PRECISE_LOCATION_REMINDER_DISMISSED,
                userPreferencesRepository
            ).first() ?: false
        }
    }

    /**
     * Fetches the campus alerts and the system messages and stores them; the rows follow from the
     * stored data. A failed fetch is logged and leaves the stored rows as they were.
     */
    suspend fun loadAlerts() {
        // Returns without fetching while alertService is null, so alertService must be set before
        // loadAlerts is called.
        val service = alertService ?: return
        withContext(Dispatchers.IO) {
            // The two fetches are independent: if the campus alerts call or its mapping throws,
            // the error is logged and the system messages fetch still runs.
            try {
                CampusAlertsMapper(service)(CampusAlertsCall(service, CAMPUS_ALERTS_URL)())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                AppLogger.log(e.message)
            }
            try {
                SystemMessagesMapper(service)(SystemMessagesCall(service, SYSTEM_MESSAGES_URL)())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                AppLogger.log(e.message)
            }
        }
    }

    suspend fun dismissInfoCellCall() = DismissInfoCellCall(this)()

    suspend fun dismissPreciseLocationCall() = DismissPreciseLocationCall(this)()

    suspend fun dismissSystemMessageJob(systemMessage: SystemMessage) = withContext(Dispatchers.IO) {
        // Receives the set that dismissedSystemMessageIds refers to at call time.
        DismissSystemMessageJob(this@AlertsViewModel, dismissedSystemMessageIds, systemMessage)(this)
    }

    suspend fun removeSystemMessage(type: SystemMessage.MessageType) = withContext(Dispatchers.IO) {
        RemoveSystemMessageJob(this@AlertsViewModel, type)(this)
    }

    companion object {
        /**
         * Relative paths, passed together with the service to the call objects in loadAlerts.
         */
        const val CAMPUS_ALERTS_URL = "v2/system/emergency-alerts"
        const val SYSTEM_MESSAGES_URL = "v2/system/messages"
    }
}
