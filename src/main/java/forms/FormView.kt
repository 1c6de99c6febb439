package forms

import edu.torneto.forms.model.TemperatureType

/**
 * Interface declaring common View methods used by the adapter.
 *
 */
interface FormView {

    /**
     * Shows the keyboard.
     */
    fun showKeyboard()

    /**
     * Manages the enablement state of the submit button.
     */
    fun setSubmitEnabled(enabled: Boolean)

    /**
     * Submits the form.
     *
     * @param onSubmit Called if success or failure submitting form.
     */
    fun submitForm(onSubmit: () -> Unit)

    /**
     * Returns the temperature type the user last selected.
     */
    suspend fun getLastSelectedTemperature(): TemperatureType

    /**
     * Stores the selected temperature type.
     */
    fun setLastSelectedTemperature(temperatureType: TemperatureType)
}
