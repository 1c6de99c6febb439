package goalshome

import edu.torneto.wellnessmodule.goals.home.WellnessGoalsFragment

/**
 * Hilt base of one day's goals page.
 */
abstract class BaseWellnessGoalsFragment : HiltGoalsFragment() {
    override fun inject(injector: GoalsFragmentInjector) = injector.injectWellnessGoalsFragment(this as WellnessGoalsFragment)
}
