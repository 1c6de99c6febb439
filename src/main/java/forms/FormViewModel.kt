/*
 * Builds a question form as a list of validated rows and submits its answers. setListData turns
 * each QuestionWithChoices into an AsyncRowWithValidation, working out its validity and attaching
 * any field error from the last rejected submission, then appends one submit row. submitForm
 * checks that every row is valid, turns the answers into a JSONObject keyed by question id, and
 * posts it through the subclass's postResponse. On success it reloads through submit; on rejection
 * it stores the field errors for the next setListData call and toggles isSubmitting so submitState
 * emits.
 */
package forms

import android.content.Context
import androidx.datastore.preferences.core.stringPreferencesKey
import app.osu.ui.AsyncRowWithValidation
import app.osu.ui.RoomFlowViewModel
import app.startup.LoadResult
import edu.torneto.forms.model.FormType
import edu.torneto.forms.model.QuestionSubmitFieldError
import edu.torneto.forms.model.TemperatureType
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import forms.question.LoadingState
import forms.question.Question
import forms.question.QuestionWithChoices
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.drop
import androidx.lifecycle.asLiveData
import org.json.JSONObject
import preferences.FeatureFlagStore
import preferences.UserPreferencesRepository
import util.fahrenheitToCelsius
import util.formatTemperature
import java.util.UUID

/**
 * Subclasses supply the loading (submit, which loadData delegates to), the posting, the DataStore
 * keys and the message resource used when validation fails.
 */
abstract class FormViewModel constructor(
    private val dataStore: UserPreferencesRepository,
    private val context: Context,
) : RoomFlowViewModel<List<AsyncRowWithValidation>?>() {

    protected abstract suspend fun submit(): LoadResult<*>

    protected abstract val formPreferenceKey: DataStorePreferenceKey

    /** Prefix used when persisting per-question "remember me" answers in DataStore. */
    protected abstract val rememberKeyPrefix: DataStorePreferenceKey

    abstract val loadErrorResId: Int

    val responseStore = LoadingState()

    protected abstract suspend fun postResponse(answers: JSONObject): LoadResult<*>

    /**
     * Rows whose stored object is not a QuestionWithChoices are skipped, such as the submit row
     * holding responseStore; a null row list yields an empty object.
     */
    private suspend fun getFormResponse(): JSONObject {
        val formResponse = JSONObject()
        val rows = data.value ?: return formResponse

        for (row in rows) {
            val storedObject: Any? = row.storedObject
            if (storedObject !is QuestionWithChoices) {
                continue
            }
            val choiceWithQuestion: QuestionWithChoices = storedObject
            val question = choiceWithQuestion.question
            val choices = choiceWithQuestion.choices
            val formType = FormType.fromQuestion(question, choices?.size)

            // Temperatures are always sent in Fahrenheit: a Celsius answer of 37 becomes 37 * 9 /
            // 5 + 32 = 98.6 before formatting. A missing or unparseable answer still writes its
            // key, as JSONObject.NULL.
            if (formType == FormType.NUMERIC_INPUT || formType == FormType.TEMPERATURE) {
                val answer = question.answer?.toFloatOrNull()
                val value: Any? = if (formType == FormType.TEMPERATURE) {
                    val fahrenheit = if (question.temperatureSelected == TemperatureType.CELSIUS) {
                        // Convert from Celsius to Fahrenheit
                        answer?.let { (it * 9 / 5) + 32 }
                    } else {
                        answer
                    }
                    fahrenheit?.let { formatTemperature(it) } ?: JSONObject.NULL
                } else {
                    // Numeric answers go out as the float's string, so an entry of "5" is sent as
                    // "5.0".
                    answer?.toString() ?: JSONObject.NULL
                }
                formResponse.put(question.id, value)
            } else if (formType == FormType.TEXT_INPUT || formType == FormType.MULTILINE_TEXT_INPUT) {
                formResponse.put(question.id, question.answer ?: JSONObject.NULL)
            } else {
                // Only the first checked choice counts. Remember-me choices are written to
                // DataStore here, before posting, so they persist even if the post then fails.
                val selectedChoice = choices?.firstOrNull { it.isChecked == true }

                // Persist the selected choice for questions marked "remember me"
                if (question.rememberMe && selectedChoice?.title != null) {
                    val key = stringPreferencesKey(Question.buildPreferenceKey(rememberKeyPrefix, question.id))
                    dataStore.putPreference(key, selectedChoice.title)
                }

                formResponse.put(
                    question.id,
                    selectedChoice?.title ?: JSONObject.NULL
                )
            }
        }

        return formResponse
    }

    public override suspend fun loadData(): LoadResult<*> {
        return submit()
    }

    /**
     * True when data is null or every row is valid; an empty list also passes.
     */
    fun hasNoErrors(): Boolean = data.value?.all { it.isValid } ?: true

    suspend fun submitForm(): Boolean {
        // An invalid form is never posted; the error message comes from the subclass's
        // loadErrorResId.
        if (!hasNoErrors()) {
            errorState.value = Throwable(context.getString(loadErrorResId))
            return false
        }

        val result = postResponse(answers = getFormResponse())
        // Assigning result.error also clears any earlier error when the post succeeds.
        errorState.value = result.error
        if (result.error != null) {
            val submitErrors = result.value
            if (submitErrors is List<*>) {
                submitErrors?.let {
                    this.submitErrors =
                        it as List<QuestionSubmitFieldError>
                    // The flag is flipped instead of set to true, so each rejection yields a new
                    // value; a StateFlow drops a value equal to its current one, so repeated true
                    // values would not emit.
                    isSubmitting.value = !isSubmitting.value
                }
            }
        } else {
            // After a successful post the form reloads the same way loadData does.
            submit()
        }
        return result.error == null
    }

    suspend fun setListData(
        storedData: List<QuestionWithChoices>,
        isProfile: Boolean,
        submitEnabled: Boolean
    ): List<AsyncRowWithValidation>? {
        val list: MutableList<AsyncRowWithValidation> = ArrayList<AsyncRowWithValidation>()
        // Empty input returns an empty list with no submit row.
        if (storedData.isNullOrEmpty()) return list
        var previousQuestionHasAnswer = false

        storedData.forEachIndexed { index, questionWithChoice ->
            val question = questionWithChoice.question
            val choices = questionWithChoice.choices

            // Check if this question has a submit error
            val submitError = submitErrors?.firstOrNull { it.id == question.id }?.message

            // The flag is read again for every question. When it is on, isSelected holds for each
            // question up to and including the first whose type hasAnswer. For heading, heading,
            // numeric, text, the first three are selected, because the flag below is set only
            // after the row is built.
            val maintainChoice =  FeatureFlagStore.flagFor(formPreferenceKey, dataStore).first()
            val isSelected = maintainChoice == true && !previousQuestionHasAnswer

            val formType = FormType.fromQuestion(question, choices?.size)
            var temperatureType: TemperatureType? = null
            // An unanswered text question takes its defaultValue here, which mutates the question,
            // so getFormResponse later sends the default.
            if (formType == FormType.TEXT_INPUT && question.answer == null) {
                question.answer = question.defaultValue
            } else if (formType == FormType.TEMPERATURE) {
                temperatureType = TemperatureType.getLastSelectedTemperature(dataStore)
            }
            val valid = when (formType) {
                FormType.QUESTION, FormType.HEADING, FormType.BODY, FormType.SUBMIT -> true
                FormType.NUMERIC_INPUT -> question.checkNumericInputIsValid(
                    question.minimumValue?.toFloat(),
                    question.maximumValue?.toFloat()
                ).isValid
                // Limits are stored in Fahrenheit and are converted when Celsius was last
                // selected, so a maximum of 104 is compared as 40.
                FormType.TEMPERATURE -> {
                    var minimum = question.minimumValue?.toFloat()
                    var maximum = question.maximumValue?.toFloat()
                    // Compare the limits in the selected unit
                    if (temperatureType == TemperatureType.CELSIUS) {
                        minimum = minimum?.let { fahrenheitToCelsius(it) }
                        maximum = maximum?.let { fahrenheitToCelsius(it) }
                    }
                    question.checkNumericInputIsValid(minimum, maximum).isValid
                }
                // && binds tighter than ||. A text row is valid if it is optional, has a non-blank
                // default, or has been edited to a non-blank answer.
                FormType.TEXT_INPUT, FormType.MULTILINE_TEXT_INPUT -> !question.required || question.defaultValue?.isNotBlank() == true || question.isDirtyText() && question.answer?.isBlank() == false
                else -> !question.required || question.defaultValue?.isNotBlank() == true
            }

            questionWithChoice.isSelected = isSelected
            list.add(
                AsyncRowWithValidation(
                    viewType = formType.ordinal,
                    storedObject = questionWithChoice,
                    id = "question $index",
                    itemHash = UUID.randomUUID().toString(),
                    contentDescription = null,
                    isValid = valid,
                    error = submitError,
                    isEdit =  submitEnabled
                )
            )

            if (!previousQuestionHasAnswer &&
                formType.hasAnswer
            ) {
                previousQuestionHasAnswer = true
            }
        }

        // The submit row is editable only for a profile form with submitting enabled.
        val submitAllowed = submitEnabled && isProfile
        list.add(
            AsyncRowWithValidation(
                viewType = FormType.SUBMIT.ordinal,
                storedObject = responseStore,
                id = FormType.SUBMIT.name,
                itemHash = "submit button$submitEnabled",
                contentDescription = null,
                isValid = true,
                error = null,
                isEdit =  submitAllowed
            )
        )
        return list
    }

    /**
     * Set only by a rejected submitForm, and read by setListData to show each question's message;
     * a later successful submission does not clear it.
     */
    private var submitErrors: List<QuestionSubmitFieldError>? = null

    /**
     * Toggled on each rejected submission; its value carries no meaning beyond changing.
     */
    val isSubmitting = MutableStateFlow(false)

    /** Emits on each rejected submission (not on the first value), so the form shows its field errors. */
    val submitState = isSubmitting.drop(1).asLiveData()
}
