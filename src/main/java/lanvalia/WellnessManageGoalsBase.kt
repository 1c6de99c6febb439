/*
 * Routes injection of the manage goals screen to its component method; the cast throws on attach
 * unless the subclass is WellnessManageGoalsFragment.
 */
package lanvalia

import edu.torneto.wellnessmodule.goals.manage.WellnessManageGoalsFragment
import goalshome.GoalsFragmentInjector
import goalshome.HiltGoalsFragment

/**
 * Hilt base of the manage goals screen.
 */
abstract class WellnessManageGoalsBase : HiltGoalsFragment() {
    override fun inject(injector: GoalsFragmentInjector) = injector.injectWellnessManageGoalsFragment(this as WellnessManageGoalsFragment)
}
