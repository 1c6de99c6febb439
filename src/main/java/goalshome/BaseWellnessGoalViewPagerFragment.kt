package goalshome

import edu.torneto.wellnessmodule.goals.home.SolteVoViewPagerFragment

/**
 * Hilt base of the goals day pager.
 */
abstract class BaseWellnessGoalViewPagerFragment : HiltGoalsFragment() {
    override fun inject(injector: GoalsFragmentInjector) = injector.injectSolteVoViewPagerFragment(this as SolteVoViewPagerFragment)
}
