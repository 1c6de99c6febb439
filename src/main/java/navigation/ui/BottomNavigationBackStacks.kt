package navigation.ui

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.navigation.NavigationBarView
import kotlinx.coroutines.launch
import preferences.UserPreferencesRepository

/**
 * Gives each graph its own NavHostFragment in the container, so every tab keeps its own back stack.
 * A graph's id is the id of its menu item. Only the selected tab's host stays attached; the live
 * data holds its NavController. directions, when given, start with the tab to open and go on in
 * that tab. Each tapped tab is stored as the last selected one.
 */
fun NavigationBarView.setupWithNavController(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    containerId: Int,
    selectedItemId: Int,
    directions: List<NavDirections>?,
    userPreferencesRepository: UserPreferencesRepository
): LiveData<NavController> {
    val selectedNavController = MutableLiveData<NavController>()
    val graphIdToTag = LinkedHashMap<Int, String>()
    navGraphIds.forEachIndexed { index, navGraphId ->
        val host = NavHostFragments.findOrAddNavHostFragment(
            fragmentManager, "bottomNavigation#$index", navGraphId, containerId
        )
        graphIdToTag[host.navController.graph.id] = "bottomNavigation#$index"
    }

    fun show(tag: String): NavController {
        val selected = fragmentManager.findFragmentByTag(tag) as NavHostFragment
        fragmentManager.beginTransaction().apply {
            graphIdToTag.values.filter { it != tag }.forEach { detach(fragmentManager.findFragmentByTag(it)!!) }
            attach(selected)
            setPrimaryNavigationFragment(selected)
            setReorderingAllowed(true)
        }.commitNow()
        selectedNavController.value = selected.navController
        return selected.navController
    }

    var selectedTag = graphIdToTag[selectedItemId] ?: graphIdToTag.values.first()
    val navController = show(selectedTag)
    menu.findItem(selectedItemId)?.isChecked = true
    directions?.drop(1)?.forEach { navController.navigate(it) }

    setOnItemSelectedListener { item ->
        val tag = graphIdToTag[item.itemId] ?: return@setOnItemSelectedListener false
        if (tag != selectedTag) {
            selectedTag = tag
            show(tag)
        }
        findViewTreeLifecycleOwner()?.lifecycleScope?.launch { selectTab(userPreferencesRepository, item) }
        true
    }
    // Tapping the open tab again goes back to the tab's start destination.
    setOnItemReselectedListener { item ->
        val host = fragmentManager.findFragmentByTag(graphIdToTag[item.itemId]) as NavHostFragment?
        host?.navController?.let { it.popBackStack(it.graph.startDestinationId, false) }
    }
    return selectedNavController
}
