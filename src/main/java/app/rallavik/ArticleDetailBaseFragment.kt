package app.rallavik

import app.fragment.HiltInjectedFragment
import edu.torneto.foryou.module.rallavik.DeepLinkRallaVikArticleDetailFragment

/** The Hilt base of DeepLinkRallaVikArticleDetailFragment: injects through the fragment component. */
abstract class ArticleDetailBaseFragment : HiltInjectedFragment() {
    override fun inject(component: Any) {
        when (this) {
            is DeepLinkRallaVikArticleDetailFragment -> (component as DeepLinkRallaVikArticleDetailFragmentInjector).injectDeepLinkRallaVikArticleDetailFragment(this)
        }
    }
}

/** The fragment component's inject method for DeepLinkRallaVikArticleDetailFragment. */
interface DeepLinkRallaVikArticleDetailFragmentInjector {
    fun injectDeepLinkRallaVikArticleDetailFragment(fragment: DeepLinkRallaVikArticleDetailFragment)
}
