/*
 * Starts the wellness data load by having the view model call its service.
 */
package app.wellness.condensed

import edu.torneto.wellnessmodule.condensed.WellnessCondensedViewModel

class StartLoadingDataAction(private val model: WellnessCondensedViewModel) {
    suspend operator fun invoke() {
        model.callService()
    }
}
