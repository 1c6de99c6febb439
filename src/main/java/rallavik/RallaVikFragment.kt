package rallavik

import app.fragment.HiltInjectedFragment
import edu.torneto.foryou.module.rallavik.RallaVikArticleDetailFragment

/** The Hilt base of RallaVikArticleDetailFragment: injects through the fragment component. */
abstract class RallaVikFragment : HiltInjectedFragment() {
    override fun inject(component: Any) {
        when (this) {
            is RallaVikArticleDetailFragment -> (component as RallaVikArticleDetailFragmentInjector).injectRallaVikArticleDetailFragment(this)
        }
    }
}

/** The fragment component's inject method for RallaVikArticleDetailFragment. */
interface RallaVikArticleDetailFragmentInjector {
    fun injectRallaVikArticleDetailFragment(fragment: RallaVikArticleDetailFragment)
}
