/*
 * Persists a choice's selected state by its id through the form view model's schedule DAO; only
 * the id is read from the choice.
 */
package app.plan.ui

import edu.torneto.wellnessmodule.plan.WellnessPlanChoice
import edu.torneto.wellnessmodule.plan.form.WellnessPlanFormViewModel

class SetChoiceSelectedJob(private val model : WellnessPlanFormViewModel, private val choice : WellnessPlanChoice, private val isSelected : Boolean) {
    suspend operator fun invoke() {
        model.wellnessRepository.scheduleDao.updateIsSelected(choice.id, isSelected)
    }
}
