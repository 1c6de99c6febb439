package basefragment

import app.alerts.AlertsAdapter
import preferences.UserPreferencesRepository

/** A developer sub-screen listing rows below the screen's alerts. */
abstract class BaseListFragment : base.BaseFragment() {
    /** Starts observing the alerts and returns their adapter. */
    fun getAlertsAdapter(): AlertsAdapter = observeAlerts()

    @JvmName("preferencesRepository")
    fun getUserPreferencesRepository(): UserPreferencesRepository = userPreferencesRepository
}
