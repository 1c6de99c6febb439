package composefragment

import app.analytics.AnalyticsTracker
import app.fragment.OhioStateFragment
import edu.torneto.ohiostatecore.model.OSUScreen

/**
 * Base of the screens drawn wholly in Compose: each names its screen, and reads the tracker that
 * DI sets through getAnalyticsTracker.
 */
abstract class BaseComposeFragment : OhioStateFragment() {

    abstract val screen: OSUScreen

    override val osuScreen: OSUScreen
        get() = screen

    /** Set by DI; a field only, so that getAnalyticsTracker is the one accessor. */
    @JvmField
    var analyticsTracker: AnalyticsTracker? = null

    fun getAnalyticsTracker(): AnalyticsTracker = analyticsTracker ?: osuMobileAnalyticsTracker
}
