package goalshome

import app.fragment.HiltInjectedFragment
import edu.torneto.wellnessmodule.goals.home.WellnessGoalsFragment

/** The Hilt base of WellnessGoalsFragment: injects through the fragment component. */
abstract class BaseWellnessGoalsFragment : HiltInjectedFragment() {
    override fun inject(component: Any) {
        when (this) {
            is WellnessGoalsFragment -> (component as WellnessGoalsFragmentInjector).injectWellnessGoalsFragment(this)
        }
    }
}

/** The fragment component's inject method for WellnessGoalsFragment. */
interface WellnessGoalsFragmentInjector {
    fun injectWellnessGoalsFragment(fragment: WellnessGoalsFragment)
}
