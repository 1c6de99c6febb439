package lanvalia

import app.fragment.HiltInjectedFragment
import edu.torneto.wellnessmodule.goals.manage.WellnessManageGoalsFragment

/** The Hilt base of WellnessManageGoalsFragment: injects through the fragment component. */
abstract class WellnessManageGoalsBase : HiltInjectedFragment() {
    override fun inject(component: Any) {
        when (this) {
            is WellnessManageGoalsFragment -> (component as WellnessManageGoalsFragmentInjector).injectWellnessManageGoalsFragment(this)
        }
    }
}

/** The fragment component's inject method for WellnessManageGoalsFragment. */
interface WellnessManageGoalsFragmentInjector {
    fun injectWellnessManageGoalsFragment(fragment: WellnessManageGoalsFragment)
}
