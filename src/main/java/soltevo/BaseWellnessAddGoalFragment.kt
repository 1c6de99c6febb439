package soltevo

import app.fragment.HiltInjectedFragment
import edu.torneto.wellnessmodule.goals.add.WellnessAddGoalFragment

/** The Hilt base of WellnessAddGoalFragment: injects through the fragment component. */
abstract class BaseWellnessAddGoalFragment : HiltInjectedFragment() {
    override fun inject(component: Any) {
        when (this) {
            is WellnessAddGoalFragment -> (component as WellnessAddGoalFragmentInjector).injectWellnessAddGoalFragment(this)
        }
    }
}

/** The fragment component's inject method for WellnessAddGoalFragment. */
interface WellnessAddGoalFragmentInjector {
    fun injectWellnessAddGoalFragment(fragment: WellnessAddGoalFragment)
}
