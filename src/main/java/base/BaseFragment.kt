package base

import app.fragment.HiltInjectedFragment
import edu.torneto.developer.useraffiliation.CustomUserAffiliationFragment

/** The Hilt base of CustomUserAffiliationFragment: injects through the fragment component. */
abstract class BaseFragment : HiltInjectedFragment() {
    override fun inject(component: Any) {
        when (this) {
            is CustomUserAffiliationFragment -> (component as CustomUserAffiliationFragmentInjector).injectCustomUserAffiliationFragment(this)
        }
    }
}

/** The fragment component's inject method for CustomUserAffiliationFragment. */
interface CustomUserAffiliationFragmentInjector {
    fun injectCustomUserAffiliationFragment(fragment: CustomUserAffiliationFragment)
}
