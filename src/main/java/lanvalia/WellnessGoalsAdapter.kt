/*
 * Renders the manage-goals list: a notification prompt card, goal switch rows, section headers and
 * an add-goal button, each chosen by the TypedItem's viewType. GoalDiffCallback, passed to the
 * ManageGoalsAdapter base, decides item identity and change detection. The card's enable button
 * and the add button call onEnableNotificationsClicked, and toggling a goal switch calls
 * onGoalEnabledChanged on the GoalActionListener.
 */
package lanvalia

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.osu.ui.AbstractListAdapter
import app.osu.ui.TypedItem
import app.ui.list.SectionHeaderViewHolder
import app.ui.list.SwitchViewHolder
import app.ui.list.SwitchItem
import app.wellness.GoalWithEnabledAndCompletedLogs
import app.contact.setHorizontalMarginRes
import binding.ForYouPreviewBinding
import headerbinding.SectionHeaderBinding
import edu.torneto.ohiostatecore.model.AbstractRowType
import edu.torneto.wellness.R
import viewbinding.TextButtonBinding
import viewbinding.SwitchDataBinding
import com.google.android.material.button.MaterialButton
import androidx.core.view.ViewCompat

class WellnessGoalsAdapter(val actionListener: GoalActionListener, private val switchListener: GoalSwitchListener) : ManageGoalsAdapter(GoalDiffCallback()) { 
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Three view types get dedicated holders; every other view type falls through to the
        // add-goal button row.
        return if (viewType == AbstractRowType.WELLNESS_NOTIFICATION_MESSAGE.ordinal) { 
            val binding =
                ForYouPreviewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

            // Marks the card's inner root as an accessibility heading so screen readers announce
            // it as one.
            ViewCompat.setAccessibilityHeading(binding.cardInternalRoot, true)
            NotificationMessageViewHolder(binding)
        } else if (viewType == AbstractRowType.WELLNESS_GOAL.ordinal) {
            val binding = SwitchDataBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ),
                parent,
                false
            )

            SwitchViewHolder(binding).apply { applyOutsideMargin() }
        } else if (viewType == AbstractRowType.HEADER.ordinal) {
            val binding = SectionHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SectionHeaderViewHolder(binding).apply {
                container.setHorizontalMarginRes(R.dimen.outside_margin_large)
                titleText.setTextAppearance(R.style.SectionHeader)
                separator.visibility = View.GONE
            }
        } else {
            val binding = TextButtonBinding.inflateButton(LayoutInflater.from(parent.context), parent, false)
            // The button's text and click handler are set once here, because onBindViewHolder has
            // no branch for button rows.
            ButtonViewHolder(binding).apply { 
                button.text = itemView.context.getString(R.string.goals_add)

                button.setOnClickListener {
                    actionListener.onEnableNotificationsClicked()
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Each branch casts the holder to the type that onCreateViewHolder built for the same
        // viewType, so a mismatch between the two throws.
        when (item.viewType) {
            AbstractRowType.WELLNESS_NOTIFICATION_MESSAGE.ordinal -> {
                holder as NotificationMessageViewHolder

                val optionalNotificationModel = item.storedObject as WellnessManageGoalSettingsModel

                holder.binding.enableNotificationButton.setOnClickListener {
                    actionListener.onEnableNotificationsClicked()
                }

                holder.binding.notNowButton.setOnClickListener {
                }
            }
            AbstractRowType.WELLNESS_GOAL.ordinal -> {
                // The switch is on when solteVoEnabled is non-null, and a toggle reports the
                // goal with its new state.
                val holder = holder as SwitchViewHolder

                (item.storedObject as GoalWithEnabledAndCompletedLogs).let { goal -> 
                    holder.bind(
                        SwitchItem(
                            goal.goal.name,
                            goal.solteVoEnabled != null
                        ) { _, isChecked ->
                            actionListener.onGoalEnabledChanged(goal, isChecked)
                        }
                    )
                }
            }
            AbstractRowType.HEADER.ordinal -> {
                holder as SectionHeaderViewHolder
                // Header rows use their type string as the title text.
                holder.titleText.text = item.type
            }
        }
    }

    /**
     * Exposes the binding so onBindViewHolder can reach the card's two buttons.
     */
    class NotificationMessageViewHolder(val binding: ForYouPreviewBinding) : RecyclerView.ViewHolder(binding.root)

    class ButtonViewHolder(binding: TextButtonBinding) : RecyclerView.ViewHolder(binding.root) {
        val button = binding.contentView as MaterialButton
    }
    /**
     * Decides, for the list diff, when rows are the same item and when their contents match; only
     * rows that hold goals are compared field by field.
     */
    class GoalDiffCallback : DiffUtil.ItemCallback<TypedItem>() {
        override fun areItemsTheSame(oldItem: TypedItem, newItem: TypedItem): Boolean {
            val oldRow = oldItem.storedObject
            // A pair where either side is not a goal counts as the same item, which leaves the
            // decision to areContentsTheSame.
            if (!(oldRow is GoalWithEnabledAndCompletedLogs) || !(newItem.storedObject is GoalWithEnabledAndCompletedLogs)) {
                return true
            }
            val newRow = newItem.storedObject as GoalWithEnabledAndCompletedLogs

            // Enabled state is part of identity: a goal whose solteVoEnabled changes between null
            // and non-null counts as a different item, even when its itemHash is equal.
            return oldRow.goal.itemHash == newRow.goal.itemHash && (oldRow.solteVoEnabled != null) == (newRow.solteVoEnabled != null)
        }

        override fun areContentsTheSame( oldItem: TypedItem, newItem: TypedItem): Boolean {
            // If the old or new item are something we don't understand, close enough
            if (oldItem.storedObject !is GoalWithEnabledAndCompletedLogs) {
                // Non-goal rows match when their type strings are equal, for example two headers
                // with the same title.
                return oldItem.type == newItem.type
            }
            if (newItem.storedObject !is GoalWithEnabledAndCompletedLogs) {
                return oldItem.type == newItem.type
            }

            // We know they're both goals at this point
            val oldGoal = oldItem.storedObject as GoalWithEnabledAndCompletedLogs
            val newGoal = newItem.storedObject as GoalWithEnabledAndCompletedLogs

            // Goals with the same goalId are reported unchanged, whatever their other fields hold.
            return oldGoal.goal.goalId == newGoal.goal.goalId

        }

    }
}
