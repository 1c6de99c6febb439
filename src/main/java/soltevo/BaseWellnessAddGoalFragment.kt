/*
 * Gives the add-goal form its injection, handing this fragment, cast to WellnessAddGoalFragment,
 * to the injector's matching method.
 */
package soltevo

import edu.torneto.wellnessmodule.goals.add.WellnessAddGoalFragment
import goalshome.GoalsFragmentInjector
import goalshome.HiltGoalsFragment

/**
 * Hilt base of the add-goal form.
 */
abstract class BaseWellnessAddGoalFragment : HiltGoalsFragment() {
    override fun inject(injector: GoalsFragmentInjector) = injector.injectWellnessAddGoalFragment(this as WellnessAddGoalFragment)
}
