/*
 * A RecyclerView adapter that shows a list of rows in which each row's viewType holds an
 * AbstractRowType ordinal. onCreateViewHolder matches that ordinal to a holder, and
 * onBindViewHolder fills the holder from the row's storedObject. Header rows carry a pair of a
 * title and a subtitle. Choice rows and item rows carry a pair of a WellnessPlanChoice and a
 * Boolean. Choice rows use a checkbox holder whose Boolean sets the enabled state, and item rows
 * use a plain text holder with a click listener. Divider rows get a holder but have no bind
 * branch, and any ordinal not matched at creation throws IllegalArgumentException.
 */
package app.plan.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.feedback.ActionClickListener
import app.osu.ui.AbstractListAdapter
import app.osu.ui.AbstractRow
import app.osu.ui.AbstractRowDiffCallback
import app.osu.ui.ItemViewHolder
import app.ui.list.TextItemViewHolder
import com.app.ui.LayoutInflaters
import com.app.ui.MultiClickListener
import com.google.android.material.checkbox.MaterialCheckBox
import edu.torneto.ohiostatecore.model.AbstractRowType
import edu.torneto.wellness.R
import edu.torneto.wellnessmodule.plan.WellnessPlanChoice
import itembinding.ItemUserBinding
import ui.binding.ViewBinders as DividerViewHolderFactory
import viewbinding.CheckCardBinding

class ChoicesAdapter(val listener: WellnessPlanChoiceListener, maxChoicesSelected: Int) : AbstractListAdapter<AbstractRow>(AbstractRowDiffCallback()) {

    /**
     * The view type comes straight from the row, so every row's viewType must match a branch in
     * onCreateViewHolder, or creating its holder throws.
     */
    override fun getItemViewType(position: Int): Int {
        return currentList[position].viewType
    }

    /**
     * This uses the same ordinal checks as creation, so each cast below holds only while a row's
     * viewType and the type of its storedObject agree; divider rows match no branch and are left
     * unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewRow = currentList[position]
        val viewType = getItemViewType(position)

        when {
            viewType == AbstractRowType.HEADER.ordinal -> {
                val sectionHolder = holder as TextItemViewHolder
                // This is an unchecked cast: the first string becomes the title and the second
                // becomes the subtitle, which is visible only on header holders.
                val headerValue = viewRow.storedObject as Pair<String?, String?>
                sectionHolder.titleText.setText(headerValue.first)
                sectionHolder.subtitleText.text = headerValue.second
            }

            viewType == AbstractRowType.WELLNESS_PLAN_CHOICE.ordinal -> {
                val choiceHolder = holder as ChoiceViewHolder
                // The Boolean in the pair later becomes the checkbox's isEnabled in
                // ChoiceViewHolder.onBind.
                val viewHolderValue = viewRow.storedObject as Pair<WellnessPlanChoice, Boolean>
                choiceHolder.bind(viewHolderValue)
            }

            viewType == AbstractRowType.ITEM.ordinal -> {
                val sectionHolder = holder as TextItemViewHolder
                val viewHolderValue = viewRow.storedObject as Pair<WellnessPlanChoice, Boolean>
                sectionHolder.titleText.text = viewHolderValue.first.title
                // The listener is set again on every bind, so a recycled holder takes the current
                // row's pair and not a stale one.
                holder.itemView.setOnClickListener(MultiClickListener(this, viewHolderValue))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == AbstractRowType.HEADER.ordinal -> {
                val binding = ItemUserBinding.inflate(LayoutInflaters.inflaterFrom(parent, "parent"), parent, false)
                TextItemViewHolder(binding).apply {
                    titleText.setTextAppearance(R.style.BodyBold)
                    applyOutsideMargin()
                    subtitleText.visibility = View.VISIBLE
                }
            }

            viewType == AbstractRowType.WELLNESS_PLAN_CHOICE.ordinal -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.wellness_plan_choice_item_checkbox, parent, false)
                val checkBox = view.findViewById<MaterialCheckBox>(R.id.wellness_plan_choice_item_checkbox_checkbox)
                // The explicit null check makes the failure name the missing resource ID instead
                // of failing later with a less clear error.
                if (checkBox == null) {
                    val missingId = view.resources.getResourceName(R.id.wellness_plan_choice_item_checkbox_checkbox)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }
                val viewBinding =
                    CheckCardBinding(view as ConstraintLayout, checkBox, view)
                ChoiceViewHolder(viewBinding)
            }

            viewType == AbstractRowType.ITEM.ordinal -> {
                val binding = ItemUserBinding.inflate(LayoutInflaters.inflaterFrom(parent, "parent"), parent, false)
                TextItemViewHolder(binding).apply {
                    applyOutsideMargin()
                }
            }

            viewType == AbstractRowType.DIVIDER.ordinal -> {
                DividerViewHolderFactory.inflateDivider(parent, false)
            }

            else -> throw IllegalArgumentException("View type $viewType is unknown")
        }
    }

    /**
     * The holder is inner, so its click listener can receive the enclosing adapter.
     */
    inner class ChoiceViewHolder(private val binding: CheckCardBinding) : ItemViewHolder<Pair<WellnessPlanChoice, Boolean>>(binding.root) {

        /**
         * The click listener is attached once at creation rather than per bind, because it takes
         * the holder itself and not a row value.
         */
        init {
            (binding.cardView as MaterialCheckBox).apply {
                setOnClickListener(ActionClickListener(this@ChoicesAdapter, this, this@ChoiceViewHolder))
            }
        }

        /**
         * A disabled row still shows its stored checked state, because isChecked comes from the
         * choice and isEnabled comes from the pair's Boolean.
         */
        override fun onBind() {
            (binding.cardView as MaterialCheckBox).apply {
                this.isChecked = this@ChoiceViewHolder.item.first.isChecked
                this@apply.text = this@ChoiceViewHolder.item.first.title
                this@apply.isEnabled = this@ChoiceViewHolder.item.second
            }
        }
    }
}
