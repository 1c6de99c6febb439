/*
 * Binds single FormAdapter rows into a themed FrameLayout and drives them as a user would. It
 * covers a numeric row checked against its bounds, a temperature row checked in the picked unit,
 * and a submit row whose button follows a LoadingState. The FormView stub records each
 * setSubmitEnabled call, so the last entry is the adapter's latest verdict. Each adapter gets its
 * own preferences file inside a TemporaryFolder.
 */
package forms

import android.view.ContextThemeWrapper
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.osu.ui.AsyncRowWithValidation
import com.google.android.material.textfield.TextInputLayout
import edu.torneto.forms.model.FormType
import edu.torneto.forms.model.TemperatureType
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import edu.torneto.wellness.R
import edu.torneto.wellnessmodule.plan.WellnessPlanQuestion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import preferences.UserPreferencesRepository
import forms.question.LoadingState
import questions.QuestionWithChoices
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FormAdapterTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Filled by the stub in call order, so last() is the most recent verdict.
     */
    private val submitStates = mutableListOf<Boolean>()
    /**
     * setup() moves the activity through create, start and resume before it is handed to the
     * adapter.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    /**
     * The stub ignores keyboard, submit and stored-unit calls, and always reports Fahrenheit as
     * the last temperature.
     */
    private val formView = object : FormView {
        override fun showKeyboard() {}
        override fun setSubmitEnabled(enabled: Boolean) { submitStates += enabled }
        override fun submitForm(onSubmit: () -> Unit) {}
        override suspend fun getLastSelectedTemperature() = TemperatureType.FAHRENHEIT
        override fun setLastSelectedTemperature(temperatureType: TemperatureType) {}
    }

    private fun rowView(type: FormType, question: WellnessPlanQuestion): FrameLayout {
        val adapter = FormAdapter(formView, UserPreferencesRepository(PreferenceDataStoreFactory.create { File(folder.root, "p.preferences_pb") }),
            DataStorePreferenceKey.WELLNESS_PLAN_QUESTION_REMEMBERED, activity)
        // The app theme supplies the attributes that Material views such as TextInputLayout need
        // to inflate.
        val parent = FrameLayout(ContextThemeWrapper(activity, R.style.Theme_Wellness))
        // The view type is the form type's ordinal and must match the one passed to
        // createViewHolder.
        val row = AsyncRowWithValidation(type.ordinal, QuestionWithChoices(question, emptyList()), "q", "q", null, true, null, true)
        val holder = adapter.createViewHolder(parent, type.ordinal)
        // The list is submitted and the looper idled before position 0 is bound, so the adapter
        // already holds the row.
        adapter.onBindViewHolder(holder, 0.also { adapter.submitList(listOf(row)); ShadowLooper.idleMainLooper() })
        // Attaching the row lets findViewById on the parent reach the row's views.
        parent.addView(holder.itemView)
        return parent
    }

    @Test
    fun aNumberOutsideTheBoundsIsRefusedAndDisablesSubmit() {
        val question = WellnessPlanQuestion(id = "age", type = "numericInput", minimumValue = 1, maximumValue = 10, required = true)
        val view = rowView(FormType.NUMERIC_INPUT, question)
        view.findViewById<EditText>(R.id.form_text_input).setText("12")

        // Worked case: 12 is above the maximum of 10. The answer is still stored, but submit is
        // turned off and the field shows an error.
        assertEquals("12", question.answer)
        assertEquals(false, submitStates.last())
        assertTrue(view.findViewById<TextInputLayout>(R.id.form_text_input_layout).isErrorEnabled)
    }

    @Test
    fun aTemperatureIsCheckedInThePickedUnit() {
        // Bounds 95 to 100 with Celsius picked: 37 passes and 99 fails, though only 99 lies inside
        // 95 to 100. 37 °C is about 98.6 °F and 99 °C about 210 °F, which fits the bounds being
        // read in Fahrenheit.
        val question = WellnessPlanQuestion(id = "temperature", type = "temperature", minimumValue = 95, maximumValue = 100, required = true)
        val view = rowView(FormType.TEMPERATURE, question)
        // The unit is picked before typing, so the value is checked in Celsius.
        view.findViewById<Button>(R.id.form_temperature_celsius).performClick()
        view.findViewById<EditText>(R.id.form_text_input).setText("37")

        assertEquals(TemperatureType.CELSIUS, question.temperatureSelected)
        assertEquals(true, submitStates.last())
        view.findViewById<EditText>(R.id.form_text_input).setText("99")
        assertFalse(submitStates.last())
    }

    @Test
    fun theSubmitButtonFollowsTheFormsValidation() {
        val store = LoadingState()
        val adapter = FormAdapter(formView, UserPreferencesRepository(PreferenceDataStoreFactory.create { File(folder.root, "s.preferences_pb") }),
            DataStorePreferenceKey.WELLNESS_PLAN_QUESTION_REMEMBERED, activity)
        adapter.submitList(listOf(AsyncRowWithValidation(FormType.SUBMIT.ordinal, store, "submit", "s", null, true, null, true)))
        // Idling applies the submitted list before the holder is bound.
        ShadowLooper.idleMainLooper()
        val holder = adapter.createViewHolder(FrameLayout(ContextThemeWrapper(activity, R.style.Theme_Wellness)), FormType.SUBMIT.ordinal)
        adapter.onBindViewHolder(holder, 0)
        val button = holder.itemView.findViewById<Button>(R.id.submitButton)

        // The looper is idled after each change, before the button is read.
        store.submitButtonState.setEnabled(false)
        ShadowLooper.idleMainLooper()
        assertFalse(button.isEnabled)
        store.submitButtonState.setEnabled(true)
        ShadowLooper.idleMainLooper()
        assertTrue(button.isEnabled)
    }
}
