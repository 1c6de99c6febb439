/*
 * Drives the wellness plan form by combining stored questions, the submitting state and the
 * editable flag into form rows, and reloads questions from the service on submit. Construction
 * blocks on the IO dispatcher until the submitted flag has set isEditableFlow and isLoadingFlow,
 * so the first combine sees those values. isLoadingFlow is shared: the loader sets it, each row
 * build clears it, and submit only reloads while it is still true.
 */
package edu.torneto.wellnessmodule.plan.form

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.osu.ui.AsyncRowWithValidation
import app.startup.LoadResult
import app.wellness.db.WellnessDaoHolder
import welnelio.WelneLio
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import edu.torneto.ohiostatecore.jsonmanager.JsonManagerKey
import edu.torneto.wellnessmodule.plan.WellnessPlanChoice
import forms.FormViewModel
import forms.SetListDataContinuation
import app.plan.ui.ParseFormJob
import app.plan.ui.SaveAnswerJob
import questions.QuestionWithChoices
import questions.QuestionWithChoicesWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONObject
import preferences.UserPreferencesRepository
import java.util.concurrent.TimeUnit
import app.service.loadJsonManagerByKey

class WellnessPlanFormViewModel(
    val wellnessRepository: WellnessDaoHolder,
    val welneLio: WelneLio,
    userPreferencesRepository: UserPreferencesRepository,
    context: Context
) : FormViewModel(userPreferencesRepository, context) {

    val isEditableFlow = MutableStateFlow(false)
    val isEditable = isEditableFlow.asLiveData()
    val questionsWithChoices: Flow<List<QuestionWithChoices>> = wellnessRepository.scheduleDao.getQuestionsWithChoices()
    val isLoadingFlow = MutableStateFlow(true)

    /**
     * Any emission from the three flows rebuilds the rows on Dispatchers.Default through
     * SetListDataContinuation, then marks loading as done. The submitting value only triggers the
     * rebuild and is not read.
     */
    val masterListLiveData = combine(questionsWithChoices, isSubmitting, isEditableFlow) { questions, _, isEditable ->
        withContext(
            Dispatchers.Default,
            SetListDataContinuation(questions, this@WellnessPlanFormViewModel, isEditable, true)
        ).also { results -> isLoadingFlow.value = false }
    }.asLiveData()

    init {
        runBlocking(Dispatchers.IO) {
            SubmittedStateLoader(userPreferencesRepository, this@WellnessPlanFormViewModel).invoke()
        }
    }

    override val formPreferenceKey: DataStorePreferenceKey
        get() = DataStorePreferenceKey.WELLNESS_PLAN_FORM_VISITED

    override val rememberKeyPrefix: DataStorePreferenceKey
        get() = DataStorePreferenceKey.WELLNESS_PLAN_QUESTION_REMEMBERED

    override val loadErrorResId: Int
        get() = 1

    override val data: LiveData<List<AsyncRowWithValidation>?>
        get() = masterListLiveData

    override suspend fun postResponse(response: JSONObject): LoadResult<*> = LoadResult<Any>()

    override suspend fun submit(): LoadResult<*> {

        // Once a row build has cleared isLoadingFlow, or the plan was already submitted, submit
        // returns an empty result without loading.
        if (!isLoadingFlow.value) {
            return LoadResult<Any>()
        }

        val jsonManagerKey = JsonManagerKey.WELLNESS_PLAN_QUESTIONS

        // The writer is called with null before the load, and ServiceDataLoader then writes the
        // fetched questions. The load is given a five-minute (300,000 ms) value alongside the
        // last-load preference key.
        QuestionWithChoicesWriter().write(wellnessRepository, null)

        return welneLio.loadJsonManagerByKey(
            jsonManagerKey.getKey(),
            DataStorePreferenceKey.LAST_JSON_MANAGE_WELLNESS_PLAN_LOAD,
            TimeUnit.MINUTES.toMillis(5),
            fetcher = ServiceDataLoader(this),
        )
    }

    /**
     * Choices with no stored selections are marked user-defined and inserted first, then their
     * selected state is set from isChecked, all on the IO dispatcher.
     */
    suspend fun updateIsSelected(choice: WellnessPlanChoice) {
        withContext(Dispatchers.IO) {

            val choiceList = wellnessRepository.scheduleDao.getChoiceSelections(choice.id)

            if (choiceList.isNullOrEmpty()) {
                choice.isUserDefinedChoice = true
                wellnessRepository.scheduleDao.insert(choice)
            }

            wellnessRepository.scheduleDao.updateIsSelected(choice.id, choice.isChecked)
        }
    }

    suspend fun saveAnswer(questionId: String, answer: String) = SaveAnswerJob(this, questionId, answer).invoke()

    suspend fun parseForm() = ParseFormJob(this).invoke()
}
