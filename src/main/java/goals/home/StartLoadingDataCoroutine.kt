package goals.home

import app.contact.showError
import edu.torneto.wellnessmodule.goals.home.SolteVoViewPagerViewModel
import welnelio.getWellnessGoals
import kotlinx.coroutines.CoroutineScope

// Loads the wellness goals and hands any error of the result to the view model's error handling.
class StartLoadingDataCoroutine(
    private val model: SolteVoViewPagerViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends until the goals load. Only the result's error is read here, and the scope is
     * unused.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        model.context.showError(getWellnessGoals(model.welneLio).error)
    }

}
