package forms

import app.osu.ui.AsyncRowWithValidation
import forms.question.QuestionWithChoices
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the form's rows from the stored questions, as a block for withContext.
 */
class SetListDataContinuation(
    private val storedData: List<QuestionWithChoices>,
    private val model: FormViewModel,
    private val submitEnabled: Boolean,
    private val isProfile: Boolean,
) : suspend (CoroutineScope) -> List<AsyncRowWithValidation>? {
    override suspend fun invoke(scope: CoroutineScope): List<AsyncRowWithValidation>? =
        model.setListData(storedData, isProfile, submitEnabled)
}
