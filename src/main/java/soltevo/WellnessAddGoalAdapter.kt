/*
 * Shows the add-goal form as a list row: a scrolling card with a goal name field, a frequency
 * spinner, a dimension spinner and a save button. onCreateViewHolder inflates this form whatever
 * the view type, and onBindViewHolder casts each holder to it. Each bind fills both spinners from
 * string-array resources and selects their first entries. It also ties the save button's enabled
 * state and opacity to whether the name field has text.
 */
package soltevo

import accessibility.setupAccessibility
import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.feedback.ClickDispatcher
import app.osu.ui.ItemListAdapter
import app.osu.ui.ItemViewHolder
import app.osu.ui.TypedItem
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import edu.torneto.wellness.R
import viewbinding.CardBinding

class WellnessAddGoalAdapter(private val actionsHandler: SolteVoActions) :
    app.osu.ui.ItemListAdapter<app.osu.ui.TypedItem>() {

    /**
     * Holds the form's views, taken from the binding once at construction; the binding's root must
     * be a NestedScrollView or the cast throws.
     */
    class AddGoalHolder(
        binding: CardBinding,
        val actionsHandler: SolteVoActions
    ) : app.osu.ui.ItemViewHolder<TypedItem>(binding.root as NestedScrollView) {
        companion object {
            const val NO_VIEW_TYPE = 0
        }

        val goalInput: TextInputEditText = binding.wellnessAddGoalNameTextInput
        private val saveButton: MaterialButton = binding.wellnessAddGoalSaveGoalButton
        /**
         * Filled from the frequencies array, while secondSpinner below is filled from the
         * dimensions array.
         */
        val firstSpinner: Spinner = binding.wellnessAddGoalFrequencySpinner
        val secondSpinner: Spinner = binding.wellnessAddGoalDimensionsSpinner

        init {
            // Runs once per holder, not on each bind, for the name, frequency and dimension
            // titles.
            binding.wellnessAddGoalNameHeader.setupAccessibility(isHeader = true)
            binding.wellnessAddGoalFrequencyHeader.setupAccessibility(isHeader = true)
            binding.wellnessAddGoalDimensionHeader.setupAccessibility(isHeader = true)
        }

        /**
         * Both spinner adapters are rebuilt on every bind, so an earlier choice is replaced by the
         * first entry of each array.
         */
        override fun onBind() {
            ArrayAdapter.createFromResource(
                itemView.context,
                R.array.wellness_dimensions_of_wellness,
                android.R.layout.simple_spinner_item
            ).also { adapter ->
                // Specify the layout to use when the list of choices appears
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                // Apply the adapter to the spinner
                secondSpinner.adapter = adapter
            }
            secondSpinner.setSelection(0)
            // A Spinner shows its prompt only in dialog mode.
            secondSpinner.prompt = "Select Goal Dimension"

            ArrayAdapter.createFromResource(
                itemView.context,
                R.array.wellness_add_goal_frequencies,
                android.R.layout.simple_spinner_item
            ).also { adapter ->
                // Specify the layout to use when the list of choices appears
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                // Apply the adapter to the spinner
                firstSpinner.adapter = adapter
            }
            firstSpinner.setSelection(0)
            firstSpinner.prompt = "Select Goal Frequency"

            // Save starts enabled only if the name already has text.
            saveButton.isEnabled = !goalInput.text.isNullOrEmpty()
            saveButton.alpha = 0.5f
            goalInput.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Re-checked after every edit: clearing the last character disables the button
                    // and sets it to half opacity, and typing one character enables it at full
                    // opacity.
                    saveButton.isEnabled = !goalInput.text.isNullOrEmpty()
                    saveButton.alpha = if (saveButton.isEnabled) 1f else 0.5f
                }
            })

            saveButton.setOnClickListener(ClickDispatcher(this))
        }
    }

    /**
     * Every holder is cast to AddGoalHolder. This holds because onCreateViewHolder
     * creates only that type.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AddGoalHolder).onBind()
    }

    /**
     * Reads the type from the item list, but onCreateViewHolder does not use it.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // The layout is inflated with attachToRoot false, so the parent supplies only layout
        // params and RecyclerView attaches the view itself.
        return AddGoalHolder(
            CardBinding.bind(
                inflater.inflate(
                    R.layout.wellness_add_goal,
                    parent, false
                )
            ), actionsHandler
        )
    }
}
