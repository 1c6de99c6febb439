/*
 * Looks up a navigation host fragment by tag and, when none exists, creates one for the given
 * graph and attaches it to the container.
 */
package navigation.ui

import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment

object NavHostFragments {

    /** Returns the [NavHostFragment] with the given tag, adding a new one to the container if absent. */
    fun findOrAddNavHostFragment(
        fragmentManager: FragmentManager,
        tag: String,
        graphId: Int,
        containerId: Int
    ): NavHostFragment {
        // The cast is nullable, so a missing tag yields null here.
        val currentNavHostFragment = fragmentManager.findFragmentByTag(tag) as NavHostFragment?

        return if (currentNavHostFragment == null) {
            val navHostFragment = NavHostFragment.create(graphId)
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.add(containerId, navHostFragment, tag)
            // commitNow adds it synchronously, so a later lookup by the same tag finds it instead
            // of adding a duplicate.
            fragmentTransaction.commitNow()
            navHostFragment
        } else {
            currentNavHostFragment
        }
    }
}
