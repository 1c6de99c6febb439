/*
 * Inserts one user-defined plan choice through the choices view model's repository schedule DAO;
 * being suspend, it must be called from a coroutine.
 */
package app.plan.ui

import edu.torneto.wellnessmodule.plan.WellnessPlanChoice
import edu.torneto.wellnessmodule.plan.form.WellnessPlanChoicesViewModel

/**
 * For inserting a user-defined choice.
 */
class AddUserDefinedChoiceJob(
    private val model : WellnessPlanChoicesViewModel,
    private val choice: WellnessPlanChoice
) {
    suspend operator fun invoke() {
        model.wellnessRepository.scheduleDao.insert(choice)
    }
}
