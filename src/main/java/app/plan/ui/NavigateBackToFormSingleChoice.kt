/*
 * Updates the selection of the pair's choice through the fragment's view model, suspending until
 * that finishes, and then pops the back stack.
 */
package app.plan.ui

import androidx.navigation.NavController
import edu.torneto.wellnessmodule.plan.WellnessPlanChoice
import edu.torneto.wellnessmodule.plan.form.WellnessPlanChoicesFragment

suspend fun navigateBackToFormSingleChoice(
    fragment: WellnessPlanChoicesFragment,
    it: Pair<WellnessPlanChoice, Boolean>,
    navController: NavController,
) {
    fragment.viewModel.updateIsSelected(it.first)

    navController.popBackStack()
}
