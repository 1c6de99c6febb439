/*
 * Renders the form's rows as AsyncRowWithValidation items: each row's viewType picks its holder,
 * and its storedObject carries a QuestionWithChoices or the submit state. Text holders write typed
 * answers straight onto the bound Question. Numeric and temperature holders add watchers that
 * validate as the text changes, and the temperature holder also records the chosen unit on the
 * question and on formView. The submit holder follows the LoadingState button state and passes the
 * click to formView.submitForm.
 */
package forms

import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.osu.ui.AbstractListAdapter
import app.osu.ui.AbstractRowDiffCallback
import app.osu.ui.AsyncRowWithValidation
import app.osu.ui.ItemViewHolder
import com.google.android.material.button.MaterialButtonToggleGroup
import edu.torneto.forms.model.FormType
import edu.torneto.forms.model.TemperatureType
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import edu.torneto.wellness.R
import forms.databinding.SubmitBinding
import forms.question.LoadingState
import forms.databinding.TextInputItemBinding
import forms.question.Question
import forms.question.QuestionWithChoices
import formitems.TemperatureInputState
import kotlinx.coroutines.launch
import preferences.UserPreferencesRepository

/**
 * The form's rows: text, numeric and temperature answers, titles, and the submit button. View
 * types are FormType ordinals.
 */
@Suppress("UNCHECKED_CAST")
open class FormAdapter(
    val formView: FormView,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val rememberMePreferenceKey: DataStorePreferenceKey,
    private val lifecycleOwner: LifecycleOwner,
) : AbstractListAdapter<AsyncRowWithValidation>(AbstractRowDiffCallback() as DiffUtil.ItemCallback<AsyncRowWithValidation>) {

    /**
     * The row's own viewType picks its holder, so rows must carry a FormType ordinal for
     * onCreateViewHolder to match.
     */
    override fun getItemViewType(position: Int): Int = currentList[position].viewType

    /**
     * Every holder built below is an ItemViewHolder of this row type, so the unchecked cast holds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder<AsyncRowWithValidation>).bind(currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type not listed, such as a heading, falls to a plain TextView holder padded 48
        // by 24 pixels.
        return when (viewType) {
            // Plain and multiline text share one holder. The flag is true only for
            // MULTILINE_TEXT_INPUT, which switches the field to a multiline input type.
            FormType.TEXT_INPUT.ordinal, FormType.MULTILINE_TEXT_INPUT.ordinal -> TextInputViewHolderBase(
                TextInputItemBinding.inflate(inflater, parent, false), formView, viewType == FormType.MULTILINE_TEXT_INPUT.ordinal
            )
            FormType.NUMERIC_INPUT.ordinal -> NumericViewHolder(TextInputItemBinding.inflate(inflater, parent, false))
            // The temperature layout is inflated directly, because the holder wraps only the text
            // field's layout inside it.
            FormType.TEMPERATURE.ordinal -> TemperatureViewHolder(inflater.inflate(R.layout.form_temperature_item, parent, false))
            FormType.SUBMIT.ordinal -> SubmitViewHolderBase(
                SubmitBinding.inflate(inflater, parent, false), lifecycleOwner, formView, parent.context.getString(R.string.submit_button_text)
            )
            else -> TitleViewHolder(TextView(parent.context).apply { setPadding(48, 24, 48, 24) })
        }
    }

    /** Shows the question's title: headings, body text and questions without an answer row here. */
    class TitleViewHolder(private val textView: TextView) : ItemViewHolder<AsyncRowWithValidation>(textView) {
        /**
         * The row must store a QuestionWithChoices, and only the question's title is shown.
         */
        override fun onBind() {
            textView.text = (item.storedObject as QuestionWithChoices).question.title
        }
    }

    /** A typed answer, stored on the question as it is typed. */
    open inner class TextInputViewHolderBase(
        protected val inputBinding: TextInputItemBinding,
        val formView: FormView,
        isMultiline: Boolean,
        itemView: View = inputBinding.root,
    ) : ItemViewHolder<AsyncRowWithValidation>(itemView) {
        /**
         * This reads the current row on every access, so after a rebind it returns the new row's
         * question.
         */
        val questionWithChoices: QuestionWithChoices get() = item.storedObject as QuestionWithChoices

        // The question of the bound row; null until the first bind
        protected var boundQuestion: Question? = null

        fun row(): AsyncRowWithValidation = item

        init {
            // Multiline replaces the whole input type with plain text plus the multiline flag.
            if (isMultiline) inputBinding.textInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            // The listener is registered once per holder and writes to whichever question is bound
            // now. A recycled holder therefore never writes into its previous row's question.
            inputBinding.textInput.doAfterTextChanged { text -> boundQuestion?.answer = text?.toString() }
        }

        override fun onBind() {
            val question = questionWithChoices.question
            // boundQuestion must be set before setText below, because setText fires the listener.
            // If it were set after, the new row's text would be written onto the previous
            // question.
            boundQuestion = question
            inputBinding.textInputLayout.hint = question.title
            // The row's error (null clears it) and its isEdit flag are reapplied on every bind,
            // because a reused holder may still show another row's state.
            inputBinding.textInputLayout.error = item.error
            inputBinding.textInput.setText(question.answer)
            inputBinding.textInput.isEnabled = item.isEdit
        }
    }

    /** A number, checked against the question's bounds as it is typed. */
    inner class NumericViewHolder(binding: TextInputItemBinding) : TextInputViewHolderBase(binding, formView, false) {
        /**
         * The base class's init has already run, so on each change the base answer listener fires
         * first and this validation watcher fires after it.
         */
        init {
            // Only decimal numbers are accepted, for example 98.6. This replaces the input type
            // the base set.
            binding.textInput.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            binding.textInput.addTextChangedListener(NumericValidationWatcher(this, binding.textInputLayout))
        }
    }

    /** A temperature in the unit picked last, checked against the bounds in that unit. */
    inner class TemperatureViewHolder(view: View) :
        TextInputViewHolderBase(TextInputItemBinding(view.findViewById(R.id.form_text_input_layout)), formView, false, view) {
        /**
         * The toggle group and both unit buttons live in the full row view, while the text binding
         * wraps only the TextInputLayout. Because findViewById matches the view itself, the
         * binding's textInputLayout is that same layout.
         */
        private val unitToggleGroup: MaterialButtonToggleGroup = view.findViewById(R.id.form_temperature_unit)
        /**
         * The Celsius button is passed as the unit that the watcher converts the bounds to.
         */
        private val temperatureInputState = TemperatureInputState(unitToggleGroup, view.findViewById<Button>(R.id.form_temperature_celsius))

        init {
            inputBinding.textInput.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            // The watcher is kept in a local so the unit listener below can rerun validation with
            // it.
            val watcher = TemperatureInputWatcher(this, temperatureInputState, inputBinding.textInputLayout)
            inputBinding.textInput.addTextChangedListener(watcher)
            unitToggleGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
                val question = boundQuestion
                // Only the newly checked button acts. The uncheck of the other button, and any
                // change before the first bind, are ignored.
                if (isChecked && question != null) {
                    // Any checked id other than the Celsius button counts as Fahrenheit.
                    val type = if (checkedId == R.id.form_temperature_celsius) TemperatureType.CELSIUS else TemperatureType.FAHRENHEIT
                    question.temperatureSelected = type
                    formView.setLastSelectedTemperature(type)
                    // Rechecks the text already typed, so a typed 37, for example, is judged
                    // against the bounds of the unit now selected.
                    watcher.onTextUpdated(inputBinding.textInput.text.toString())
                }
            }
        }

        override fun onBind() {
            // super.onBind sets boundQuestion first, so the unit check below is recorded on this
            // row's question.
            super.onBind()
            lifecycleOwner.lifecycleScope.launch {
                // The question's own unit takes priority, and otherwise the form's last pick is
                // used. Anything but CELSIUS, null included, checks Fahrenheit, and checking a
                // button fires the listener above, which stores the unit and revalidates.
                val type = questionWithChoices.question.temperatureSelected ?: formView.getLastSelectedTemperature()
                unitToggleGroup.check(if (type == TemperatureType.CELSIUS) R.id.form_temperature_celsius else R.id.form_temperature_fahrenheit)
            }
        }
    }

    /** The submit button; it waits in its pending state until the form answers. */
    open inner class SubmitViewHolderBase(
        private val submitBinding: SubmitBinding,
        private val owner: LifecycleOwner,
        val formView: FormView,
        private val buttonText: String,
    ) : ItemViewHolder<AsyncRowWithValidation>(submitBinding.root) {
        override fun onBind() {
            submitBinding.submitButton.apply {
                text = buttonText
                isEnabled = item.isEdit
                // The numeric and temperature rows enable and disable the button as they validate.
                val state = (item.storedObject as? LoadingState)?.submitButtonState
                // This owner's observers are removed from the state before one is added, so
                // repeated binds of the same row don't stack duplicate observers.
                state?.removeObservers(owner)
                // The button is enabled only when the row is editable and the latest state allows
                // it. A row without a LoadingState gets no observer and goes by isEdit alone.
                state?.observe(owner) { enabled -> isEnabled = item.isEdit && enabled }
                setOnClickListener {
                    // The button is disabled at once so a second tap can't submit again while the
                    // first is in progress. The button itself goes to formView inside
                    // SubmitButtonUpdater.
                    isEnabled = false
                    text = context.getString(R.string.submit_button_text_in_progress)
                    formView.submitForm(SubmitButtonUpdater(this))
                }
            }
        }
    }
}
