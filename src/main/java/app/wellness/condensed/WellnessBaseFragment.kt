package app.wellness.condensed

import android.view.MenuItem
import app.alerts.AlertsAdapter
import app.fragment.HiltInjectedFragment
import edu.torneto.foryou.module.foryou.ForYouViewModel
import edu.torneto.ohiostatecore.model.OSUScreen
import edu.torneto.wellnessmodule.condensed.WellnessCondensedFragment
import edu.torneto.wellnessmodule.condensed.WellnessExploreCollectionFragment

/** The Hilt base of WellnessCondensedFragment, WellnessExploreCollectionFragment: injects through the fragment component. */
abstract class WellnessBaseFragment : HiltInjectedFragment() {
    /** The screen each wellness screen reports; the explore list keeps this one. */
    open val screen: OSUScreen = OSUScreen.WELLNESS_EXPLORE

    override val osuScreen: OSUScreen
        get() = screen

    /** The alert rows, listed above a screen's own rows; set by prepareScreen. */
    lateinit var binderAdapter: AlertsAdapter

    /** The toolbar's loading indicator, once the screen's menu is built. */
    var progressIndicatorMenuItem: MenuItem? = null

    /** Starts the alert rows for the view being created. */
    fun prepareScreen() {
        binderAdapter = observeAlerts()
    }

    /** Shows the loading indicator while the screen's data loads. */
    fun setLoading(isLoading: Boolean) {
        progressIndicatorMenuItem?.isVisible = isLoading
    }

    /** The For You view model of a screen that lists articles. */
    open fun forYouViewModel(): ForYouViewModel? = null

    override fun inject(component: Any) {
        when (this) {
            is WellnessCondensedFragment -> (component as WellnessCondensedFragmentInjector).injectWellnessCondensedFragment(this)
            is WellnessExploreCollectionFragment -> (component as WellnessExploreCollectionFragmentInjector).injectWellnessExploreCollectionFragment(this)
        }
    }
}

/** The fragment component's inject method for WellnessCondensedFragment. */
interface WellnessCondensedFragmentInjector {
    fun injectWellnessCondensedFragment(fragment: WellnessCondensedFragment)
}

/** The fragment component's inject method for WellnessExploreCollectionFragment. */
interface WellnessExploreCollectionFragmentInjector {
    fun injectWellnessExploreCollectionFragment(fragment: WellnessExploreCollectionFragment)
}

/** The article rows' handler for a wellness list: opening an article selects it on the screen. */
fun WellnessActionsHandler.articleActions(): foryou.ui.ActionsHandler = object : foryou.ui.ActionsHandler {
    override fun openArticle(identifier: String) = onArticleSelected(identifier)

    override fun onArticleSelected(identifier: String) = this@articleActions.onArticleSelected(identifier)
}
