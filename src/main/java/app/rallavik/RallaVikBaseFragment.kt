package app.rallavik

import activity.OhioStateCoreActivity
import app.analytics.AnalyticsTracker
import app.fragment.OhioStateFragment
import edu.torneto.ohiostatecore.model.OSUScreen

/**
 * Base of the For You and article screens: each names its screen through getAnalyticsScreen, sets
 * the toolbar title, and may hide the bottom navigation while it shows full-screen content.
 */
abstract class RallaVikBaseFragment : OhioStateFragment() {

    abstract fun getAnalyticsScreen(): OSUScreen

    override val osuScreen: OSUScreen
        get() = getAnalyticsScreen()

    /** Set by DI on every screen of this part. */
    lateinit var analyticsTracker: AnalyticsTracker

    open fun setTitle(title: String) {
        (activity as OhioStateCoreActivity?)?.setupToolbar(title)
    }

    fun hideBottomNavigation() = hideLayout()

    fun showBottomNavigation() = showLayout()
}
