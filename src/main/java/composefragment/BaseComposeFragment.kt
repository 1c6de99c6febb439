package composefragment

import app.analytics.AnalyticsTracker
import app.fragment.OhioStateFragment
import edu.torneto.ohiostatecore.model.OSUScreen

/**
 * Base of the screens drawn wholly in Compose: each names its screen, and reads the base's tracker
 * through getAnalyticsTracker.
 */
abstract class BaseComposeFragment : OhioStateFragment() {

    abstract val screen: OSUScreen

    override val osuScreen: OSUScreen
        get() = screen

    /** Under its own JVM name, beside the base's analyticsTracker property getter. */
    @JvmName("composeAnalyticsTracker")
    fun getAnalyticsTracker(): AnalyticsTracker = analyticsTracker
}
