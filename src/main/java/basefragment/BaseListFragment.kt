package basefragment

import app.fragment.HiltInjectedFragment
import edu.torneto.developer.locationoverride.LocationOverrideFragment

/** The Hilt base of LocationOverrideFragment: injects through the fragment component. */
abstract class BaseListFragment : HiltInjectedFragment() {
    /** The alerts list adapter for the top of the screen's list. */
    fun getAlertsAdapter() = observeAlerts()

    override fun inject(component: Any) {
        when (this) {
            is LocationOverrideFragment -> (component as LocationOverrideFragmentInjector).injectLocationOverrideFragment(this)
        }
    }
}

/** The fragment component's inject method for LocationOverrideFragment. */
interface LocationOverrideFragmentInjector {
    fun injectLocationOverrideFragment(fragment: LocationOverrideFragment)
}
