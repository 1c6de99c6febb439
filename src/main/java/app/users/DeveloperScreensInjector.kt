package app.users

import edu.torneto.developer.demousers.DemoUsersFragment
import edu.torneto.developer.locationoverride.LocationOverrideFragment
import edu.torneto.developer.useraffiliation.CustomUserAffiliationFragment

/** The fragment component's injection of the developer sub-screens, called by BaseFragment.inject. */
interface DeveloperScreensInjector {
    fun injectDemoUsersFragment(fragment: DemoUsersFragment)
    fun injectLocationOverrideFragment(fragment: LocationOverrideFragment)
    fun injectCustomUserAffiliationFragment(fragment: CustomUserAffiliationFragment)
}
