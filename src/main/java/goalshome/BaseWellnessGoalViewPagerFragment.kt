package goalshome

import app.fragment.HiltInjectedFragment
import edu.torneto.wellnessmodule.goals.home.SolteVoViewPagerFragment

/** The Hilt base of SolteVoViewPagerFragment: injects through the fragment component. */
abstract class BaseWellnessGoalViewPagerFragment : HiltInjectedFragment() {
    override fun inject(component: Any) {
        when (this) {
            is SolteVoViewPagerFragment -> (component as SolteVoViewPagerFragmentInjector).injectSolteVoViewPagerFragment(this)
        }
    }
}

/** The fragment component's inject method for SolteVoViewPagerFragment. */
interface SolteVoViewPagerFragmentInjector {
    fun injectSolteVoViewPagerFragment(fragment: SolteVoViewPagerFragment)
}
