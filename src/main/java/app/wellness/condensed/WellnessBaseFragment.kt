package app.wellness.condensed

import app.fragment.HiltInjectedFragment
import edu.torneto.wellnessmodule.condensed.WellnessCondensedFragment
import edu.torneto.wellnessmodule.condensed.WellnessExploreCollectionFragment

/** The Hilt base of WellnessCondensedFragment, WellnessExploreCollectionFragment: injects through the fragment component. */
abstract class WellnessBaseFragment : HiltInjectedFragment() {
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
