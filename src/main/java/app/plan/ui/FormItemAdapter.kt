/*
 * Extends FormAdapter with text input, dropdown and submit rows, each picked by a FormType
 * ordinal; other types fall back to the base class. All three holders share one PlanChoicesView
 * handler. Dropdown rows read a QuestionWithChoices, check the number of checked choices against
 * the question's minimum and maximum, write the result into the row's isValid, and show a bulleted
 * summary. Text inputs get a focus listener tied to their question, and the submit row shows or
 * hides its button based on the handler.
 */
package app.plan.ui

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import wellness.databinding.DropdownItemBinding
import app.feedback.ActionClickListener
import app.osu.ui.AsyncRowWithValidation
import app.osu.ui.ItemViewHolder
import com.app.ui.LayoutInflaters
import com.app.ui.MultiClickListener
import edu.torneto.forms.model.FormType
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import edu.torneto.wellness.R
import forms.FormAdapter
import forms.question.Choice
import forms.question.QuestionWithChoices
import forms.question.LoadingState
import forms.databinding.SubmitBinding
import forms.databinding.TextInputItemBinding
import preferences.UserPreferencesRepository

/**
 * Adds text input, dropdown and submit rows to FormAdapter; holders it does not create are
 * bound by the base class.
 */
class FormItemAdapter(
    userPreferencesRepository: UserPreferencesRepository,
    rememberMePreferenceKey: DataStorePreferenceKey,
    val actionsHandler: PlanChoicesView,
    private val lifecycleOwner: LifecycleOwner,
) : FormAdapter(actionsHandler, userPreferencesRepository, rememberMePreferenceKey, lifecycleOwner) {

    /**
     * Binding dispatches on the holder's class rather than on the view type, which works only
     * while onCreateViewHolder pairs each type with the holder handled here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewRow = currentList[position]
        when(holder) {
            is TextInputViewHolder -> holder.bind(viewRow)
            is DropdownViewHolder -> holder.bind(viewRow)
            is SubmitViewHolder -> holder.bind(viewRow)
            else -> super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflaters.inflaterFrom(parent, "parent")

        return when(viewType) {
            // Both text input types share one holder, and the multiline flag depends on which
            // ordinal matched.
            FormType.TEXT_INPUT.ordinal,
            FormType.MULTILINE_TEXT_INPUT.ordinal -> {
                val binding = TextInputItemBinding.inflate(layoutInflater, parent, false)
                TextInputViewHolder(binding, actionsHandler, viewType == FormType.MULTILINE_TEXT_INPUT.ordinal)
            }

            FormType.DROPDOWN.ordinal -> {
                val binding = DropdownItemBinding.inflate(layoutInflater, parent, false)
                DropdownViewHolder(binding, actionsHandler)
            }

            FormType.SUBMIT.ordinal -> {
                val binding = SubmitBinding.inflate(layoutInflater, parent, false)
                // onBind sets the button text again from a string resource on each bind.
                SubmitViewHolder(binding, lifecycleOwner, actionsHandler, "Done")
            }

            else -> {
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    /**
     * The holder is inner, so the focus listener can receive the enclosing adapter.
     */
    inner class TextInputViewHolder(
        val binding: TextInputItemBinding,
        actionsHandler: PlanChoicesView,
        isMultiline: Boolean,
    ) : TextInputViewHolderBase(binding, actionsHandler, isMultiline) {

        override fun onBind() {
            super.onBind()

            val question = item.storedObject as QuestionWithChoices
            // The unchecked cast throws if the row's storedObject is not a QuestionWithChoices,
            // and the focus listener is replaced on each bind so it follows the current question.
            binding.textInput.onFocusChangeListener = ChoiceFocusListener(this, question, this@FormItemAdapter)
        }
    }

    /**
     * This class is nested rather than inner, so it has no reference to the adapter and works only
     * through its binding and handler.
     */
    class DropdownViewHolder(
        private val binding: DropdownItemBinding,
        @JvmField val actionsHandler: PlanChoicesView,
    ) : ItemViewHolder<AsyncRowWithValidation>(binding.root) {

        private val titleView = binding.dropdownMenuCardTitle

        override fun onBind() {
            // With a safe cast, a row that does not hold a QuestionWithChoices leaves the holder
            // as it was.
            val choice = item.storedObject as? QuestionWithChoices
            if (choice != null) {
            val requiredChoices = choice.choices

            if(requiredChoices != null) {
                val checkedChoices = requiredChoices.filter { it.isChecked }
                // Checked choices are ordered by title through TitleComparator before they are
                // listed.
                val checkedChoicesSorted = checkedChoices.sortedWith(TitleComparator()).toMutableList()

                titleView.text = choice.question.title

                // Validity, the summary text and the clear icon are updated only when the question
                // has a minimum; otherwise, only the title and the data binding are set.
                choice.question.numberOfResponsesMinimum?.let { minResponses ->
                    item.isValid =
                        !choice.question.required ||
                                checkedChoicesSorted.size >= minResponses &&
                                checkedChoicesSorted.size <= (choice.question.numberOfResponsesMaximum ?: minResponses)

                    val textView = binding.choicesText

                    val builder = SpannableStringBuilder().apply {
                        // Each checked title goes on its own line with a bullet in front; with
                        // nothing checked, the prompt string is shown instead.
                        val choicesRes = if (checkedChoicesSorted.isNotEmpty()) {
                            val choicesList = checkedChoicesSorted.map { "\u2022 ${it.title}" }.joinToString("\n")
                            checkedChoicesSorted.removeAt(0)
                            choicesList
                        } else {
                            textView.context.getString(R.string.wellness_plan_choose)
                        }

                        append(choicesRes)

                        if (choice.question.required && !item.isValid) {
                            append("\n\nThis field is required.")
                            // The number 25 is the length of the appended text (2 newlines plus 23
                            // characters), so the span covers exactly the warning and not the
                            // choices above it.
                            setSpan(
                                TextAppearanceSpan(textView.context, R.style.Caption3RequiredLabel),
                                length - 25,
                                length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }

                    textView.text = builder

                    // The clear icon shows only in edit mode, and the clear listener gets this
                    // holder, the question and its full choice list.
                    if(item.isEdit) {
                        binding.clearIcon.visibility = View.VISIBLE
                        binding.clearButton.setOnClickListener(ActionClickListener(this@DropdownViewHolder, choice, requiredChoices))
                    } else {
                        binding.clearIcon.visibility = View.GONE
                    }
                }

                // The data-binding variable is set after the manual view updates and flushed at
                // once, so the views reflect it before the next frame.
                binding.question = choice.question
                binding.executePendingBindings()
            }
            }
        }

        class TitleComparator : Comparator<Choice> {

            override fun compare(option: Choice, compareOption: Choice): Int {
                // compareValues compares titles by their natural order and places a null title
                // before any non-null one.
                return compareValues(option.title, compareOption.title)
            }
        }
    }

    inner class SubmitViewHolder(
        private val binding: SubmitBinding,
        private val lifecycleOwner: LifecycleOwner,
        actionsHandler: PlanChoicesView,
        buttonText: String,
    ) : SubmitViewHolderBase(binding, lifecycleOwner, actionsHandler, buttonText) {

        override fun onBind() {
            // The lifecycle owner is set before the form, so observable fields in the LoadingState
            // are observed as soon as the bindings run.
            binding.lifecycleOwner = lifecycleOwner
            binding.form = item.storedObject as LoadingState
            binding.executePendingBindings()

            binding.submitButton.apply {
                text = (context.getString(R.string.done_button_text))
                // Visibility is checked again on every bind, so the button follows the handler's
                // current isSubmitEnabled result.
                if (this@FormItemAdapter.actionsHandler.isSubmitEnabled()) { visibility = View.VISIBLE } else { visibility = View.GONE }
                setOnClickListener(MultiClickListener(this, this@FormItemAdapter))
            }
        }
    }
}
