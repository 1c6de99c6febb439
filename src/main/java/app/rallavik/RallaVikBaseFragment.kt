package app.rallavik

import activity.OhioStateCoreActivity
import app.fragment.HiltInjectedFragment
import app.wellness2.HiltArticleDetailFragment
import edu.torneto.foryou.module.foryou.ForYouCollectionFragment
import edu.torneto.foryou.module.rallavik.DeepLinkRallaVikArticleDetailFragment
import edu.torneto.foryou.module.rallavik.RallaVikArticleDetailFragment
import edu.torneto.foryou.module.rallavik.RallaVikFullScreenPhotoFragment
import edu.torneto.ohiostatecore.model.OSUScreen

/**
 * Base of the For You and article screens: each names its screen through getAnalyticsScreen, sets
 * the toolbar title, and may hide the bottom navigation while it shows full-screen content.
 */
abstract class RallaVikBaseFragment : HiltInjectedFragment() {
    /** Injects the For You and article screens; the support article has its own Hilt base. */
    override fun inject(component: Any) {
        val injector = component as RallaVikScreensInjector
        when (this) {
            is ForYouCollectionFragment -> injector.injectForYouCollectionFragment(this)
            is DeepLinkRallaVikArticleDetailFragment -> injector.injectDeepLinkRallaVikArticleDetailFragment(this)
            is RallaVikFullScreenPhotoFragment -> injector.injectRallaVikFullScreenPhotoFragment(this)
            is HiltArticleDetailFragment -> Unit
            is RallaVikArticleDetailFragment -> injector.injectRallaVikArticleDetailFragment(this)
        }
    }


    abstract fun getAnalyticsScreen(): OSUScreen

    override val osuScreen: OSUScreen
        get() = getAnalyticsScreen()

    open fun setTitle(title: String) {
        (activity as OhioStateCoreActivity?)?.setupToolbar(title)
    }

    fun hideBottomNavigation() = hideLayout()

    fun showBottomNavigation() = showLayout()
}

/** The fragment component's inject methods for the For You and article screens. */
internal interface RallaVikScreensInjector {
    fun injectForYouCollectionFragment(fragment: ForYouCollectionFragment)
    fun injectDeepLinkRallaVikArticleDetailFragment(fragment: DeepLinkRallaVikArticleDetailFragment)
    fun injectRallaVikFullScreenPhotoFragment(fragment: RallaVikFullScreenPhotoFragment)
    fun injectRallaVikArticleDetailFragment(fragment: RallaVikArticleDetailFragment)
}
