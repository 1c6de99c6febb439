/*
 * Routes injection of the goal reminder settings screen to its component method; the cast throws
 * on attach for any subclass other than WellnessManageGoalsSettingsFragment.
 */
package lanvalia

import edu.torneto.wellnessmodule.goals.manage.WellnessManageGoalsSettingsFragment
import goalshome.GoalsFragmentInjector
import goalshome.HiltGoalsFragment

/**
 * Hilt base of the goal reminder settings screen.
 */
abstract class WellnessManageGoalsSettingsBase : HiltGoalsFragment() {
    override fun inject(injector: GoalsFragmentInjector) = injector.injectWellnessManageGoalsSettingsFragment(this as WellnessManageGoalsSettingsFragment)
}
