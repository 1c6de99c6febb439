/*
 * Lists one injection method per goal screen; HiltGoalsFragment casts its generated component to
 * this interface on attach, and each screen's base class calls its own method from inject, passing
 * itself cast to the concrete fragment.
 */
package goalshome

import edu.torneto.wellnessmodule.goals.add.WellnessAddGoalFragment
import edu.torneto.wellnessmodule.goals.home.SolteVoViewPagerFragment
import edu.torneto.wellnessmodule.goals.home.WellnessGoalsFragment
import edu.torneto.wellnessmodule.goals.manage.WellnessManageGoalsFragment
import edu.torneto.wellnessmodule.goals.manage.WellnessManageGoalsSettingsFragment

/**
 * The fragment component's methods that inject the goal screens.
 */
interface GoalsFragmentInjector {
    fun injectSolteVoViewPagerFragment(fragment: SolteVoViewPagerFragment)

    fun injectWellnessGoalsFragment(fragment: WellnessGoalsFragment)

    fun injectWellnessManageGoalsFragment(fragment: WellnessManageGoalsFragment)

    fun injectWellnessManageGoalsSettingsFragment(fragment: WellnessManageGoalsSettingsFragment)

    fun injectWellnessAddGoalFragment(fragment: WellnessAddGoalFragment)
}
