package lanvalia

import app.fragment.HiltInjectedFragment
import edu.torneto.wellnessmodule.goals.manage.WellnessManageGoalsSettingsFragment

/** The Hilt base of WellnessManageGoalsSettingsFragment: injects through the fragment component. */
abstract class WellnessManageGoalsSettingsBase : HiltInjectedFragment() {
    override fun inject(component: Any) {
        when (this) {
            is WellnessManageGoalsSettingsFragment -> (component as WellnessManageGoalsSettingsFragmentInjector).injectWellnessManageGoalsSettingsFragment(this)
        }
    }
}

/** The fragment component's inject method for WellnessManageGoalsSettingsFragment. */
interface WellnessManageGoalsSettingsFragmentInjector {
    fun injectWellnessManageGoalsSettingsFragment(fragment: WellnessManageGoalsSettingsFragment)
}
