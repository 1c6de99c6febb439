/*
 * One menu listener class serves two fragments, and each secondary constructor stores a type tag
 * that onMenuItemClick switches on. For the choices fragment, it takes the pairs from the choice
 * and item rows of the master list, updates the selection for each one, and then pops the back
 * stack. For the form fragment, it calls menuItemClick on the IO dispatcher. Both branches return
 * true, so the click is treated as handled.
 */
package app.plan.ui

import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import edu.torneto.ohiostatecore.model.AbstractRowType
import edu.torneto.wellnessmodule.plan.WellnessPlanChoice
import edu.torneto.wellnessmodule.plan.form.WellnessPlanChoicesFragment
import edu.torneto.wellnessmodule.plan.form.WellnessPlanFormFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal class MenuItemClickListener private constructor(
    private val type: Int,
    private val target: Any,
) : MenuItem.OnMenuItemClickListener {

    constructor(target: WellnessPlanChoicesFragment) : this(0, target)
    constructor(target: WellnessPlanFormFragment) : this(1, target)

    override fun onMenuItemClick(item: MenuItem): Boolean = when(type) {
        0 -> {
            val fragment = target as WellnessPlanChoicesFragment
            val navController = NavHostFragment.findNavController(fragment)
            // A null master list gives a null choices list, so no selections are updated, but the
            // back navigation still happens.
            val choices = fragment.choicesViewModel.masterList.value
                ?.filter { it.viewType == AbstractRowType.WELLNESS_PLAN_CHOICE.ordinal || it.viewType == AbstractRowType.ITEM.ordinal }
                ?.map { it.storedObject as Pair<WellnessPlanChoice, Boolean> }
            // Running in the fragment's lifecycleScope means the work stops if the fragment is
            // destroyed, and all updates finish in order before popBackStack runs.
            fragment.lifecycleScope.launch {
                choices?.forEach { fragment.viewModel.updateIsSelected(it.first) }
                navController.popBackStack()
            }
            true
        }
        else -> {
            val fragment = target as WellnessPlanFormFragment
            // This scope is created new and is not tied to the fragment's lifecycle.
            CoroutineScope(Dispatchers.IO).launch {
                fragment.menuItemClick()
            }
            true
        }
    }
}
