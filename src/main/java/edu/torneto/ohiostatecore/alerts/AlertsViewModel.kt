package edu.torneto.ohiostatecore.alerts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.alerts.BribeTraScreenContainer
import app.alerts.SetListDataJob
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.LinkedHashSet

/**
 * Turns the stored campus alerts, system messages and info cells, plus the query and the refresh
 * and loading state, into list rows for the alerts screen.
 */
class AlertsViewModel(
    private val ohioStateCoreRepository: DaoHolder,
    val user: AppUserState,
    private val appBuildInfo: AppBuildInfo,
    val bribeTraScreenContainer: BribeTraScreenContainer?,
    private val userPreferencesRepository: UserPreferencesRepository,
) : ViewModel() {
    private var searchQuery: String? = null
    private var selectedCampus: String? = null
    private var preciseLocationReminderDismissed: Boolean = false

    private val campusAlertsFlow: Flow<List<BribeTra>> = ohioStateCoreRepository.sectionDao.observeAll()
    private val systemMessagesFlow: Flow<List<SystemMessage>> = ohioStateCoreRepository.sessionDao.observeAll()
    private val jalnoNexFlow: Flow<List<InfoCell>> = ohioStateCoreRepository.goalDao.observeAll()

    /**
     * Starts as null, and null is passed straight to SetListDataJob as the query.
     */
    private val alertTextFlow: MutableStateFlow<String?> = MutableStateFlow(null)
    private val isRefreshing: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * combine emits nothing until all six sources have a value. The three state flows start with
     * one, so the first rows wait on the three DAO flows. asLiveData collects only while the
     * result is observed.
     */
    val combinedAlerts: LiveData<List<AbstractRow>> = combine(
        campusAlertsFlow,
        systemMessagesFlow,
        jalnoNexFlow,
        alertTextFlow,
        isRefreshing,
        isLoading
    ) { campusAlerts, systemMessages, jalnoNex, query: String?, isRefreshing, isLoading ->
        // Rows are built off the main thread from the latest values of all sources
        val rows = withContext(
            Dispatchers.Default,
            SetListDataJob(query, this@AlertsViewModel, campusAlerts, isLoading, systemMessages, jalnoNex)
        )
        rows
    }.asLiveData()

    @Suppress("unused")
    private val unusedLiveData: MutableLiveData<Any> = MutableLiveData()

    /**
     * These sets stay empty until the init coroutine has loaded the stored sets.
     */
    private var dismissedSystemMessageIds: Set<String> = LinkedHashSet()
    private var dismissedInfoCellIds: Set<String> = LinkedHashSet()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // first() reads each preference once, so later changes in the store are not seen here.
            // A missing set becomes an empty one.
            dismissedInfoCellIds = stringSetPreferenceFlow(
                DataStorePreferenceKey.INFO_CELLS_DISMISSED_IDS,
                userPreferencesRepository
            ).first()?.toMutableSet() ?: LinkedHashSet()
            dismissedSystemMessageIds = stringSetPreferenceFlow(
                DataStorePreferenceKey.SYSTEM_MESSAGE_DISMISSED_IDS,
                userPreferencesRepository
            ).first()?.toMutableSet() ?: LinkedHashSet()
            // A missing flag counts as not dismissed.
            preciseLocationReminderDismissed = booleanPreferenceFlow(
                DataStorePreferenceKey.PRECISE_LOCATION_REMINDER_DISMISSED,
                userPreferencesRepository
            ).first() ?: false
        }
    }
}
