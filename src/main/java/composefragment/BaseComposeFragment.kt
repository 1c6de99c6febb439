package composefragment

import app.analytics.AnalyticsTracker
import app.fragment.HiltInjectedFragment
import edu.torneto.developer.markdown.MarkdownTestFragment
import edu.torneto.ohiostatecore.model.OSUScreen

/**
 * Base of the screens drawn wholly in Compose: each names its screen, and reads the base's tracker
 * through getAnalyticsTracker. Injects through the fragment component.
 */
abstract class BaseComposeFragment : HiltInjectedFragment() {

    abstract val screen: OSUScreen

    override val osuScreen: OSUScreen
        get() = screen

    /** Under its own JVM name, beside the base's analyticsTracker property getter. */
    @JvmName("composeAnalyticsTracker")
    fun getAnalyticsTracker(): AnalyticsTracker = analyticsTracker

    override fun inject(component: Any) {
        when (this) {
            is MarkdownTestFragment -> (component as MarkdownTestFragmentInjector).injectMarkdownTestFragment(this)
        }
    }
}

/** The fragment component's inject method for MarkdownTestFragment. */
interface MarkdownTestFragmentInjector {
    fun injectMarkdownTestFragment(fragment: MarkdownTestFragment)
}
