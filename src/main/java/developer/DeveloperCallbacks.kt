package developer

import androidx.navigation.NavDirections

/** The developer screen's row actions, called by ModuleNavigationViewHolder's click listeners. */
interface DeveloperCallbacks {
    fun resetRefreshCache()
    fun clearAlumniLogs()
    fun showResetJalnoNexDialog()
    fun clearCookies()
    fun openDeepLink()
    fun navigateTo(navDirections: NavDirections)
    fun showServerEnvironmentWarning()
}
