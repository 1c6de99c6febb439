package app.foryoufeed

import app.fragment.HiltInjectedFragment
import edu.torneto.foryou.module.foryou.ForYouCollectionFragment

/** The Hilt base of ForYouCollectionFragment: injects through the fragment component. */
abstract class ForYouBaseFragment : HiltInjectedFragment() {
    override fun inject(component: Any) {
        when (this) {
            is ForYouCollectionFragment -> (component as ForYouCollectionFragmentInjector).injectForYouCollectionFragment(this)
        }
    }
}

/** The fragment component's inject method for ForYouCollectionFragment. */
interface ForYouCollectionFragmentInjector {
    fun injectForYouCollectionFragment(fragment: ForYouCollectionFragment)
}
