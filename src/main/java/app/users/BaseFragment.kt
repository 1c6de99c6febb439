package app.users

import app.fragment.HiltInjectedFragment
import edu.torneto.developer.demousers.DemoUsersFragment

/** The Hilt base of DemoUsersFragment: injects through the fragment component. */
abstract class BaseFragment : HiltInjectedFragment() {
    override fun inject(component: Any) {
        when (this) {
            is DemoUsersFragment -> (component as DemoUsersFragmentInjector).injectDemoUsersFragment(this)
        }
    }
}

/** The fragment component's inject method for DemoUsersFragment. */
interface DemoUsersFragmentInjector {
    fun injectDemoUsersFragment(fragment: DemoUsersFragment)
}
