/*
 * Shows goal notification settings as a RecyclerView list of header rows and switch rows. Each
 * TypedItem's viewType picks the row layout, and switch rows read a
 * WellnessManageGoalSettingsModel from storedObject. Toggling a switch reports the notification id
 * and the new state to the GoalSwitchListener given at construction, but only when that state
 * differs from the model.
 */
package lanvalia

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.osu.ui.ItemListAdapter
import app.osu.ui.TypedItem
import app.ui.list.SwitchItem
import app.ui.list.SwitchViewHolder
import binding.RootBinding
import edu.torneto.ohiostatecore.model.AbstractRowType
import viewbinding.SwitchDataBinding

class GoalSettingsAdapter(private val switchListener: GoalSwitchListener) :
    ItemListAdapter<TypedItem>() {
    override fun getItemViewType(position: Int): Int {
        val viewType = items[position].viewType

        return viewType
    }
    /**
     * Only the HEADER and ITEM ordinals are accepted and any other view type throws, so every item
     * must use one of the two.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        AbstractRowType.HEADER.ordinal -> {
            val binding = RootBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            HeaderViewHolder(binding)
        }
        AbstractRowType.ITEM.ordinal -> {
            val binding = SwitchDataBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            SwitchViewHolder(binding).apply { applyOutsideMargin() }
        }
        else -> {
            throw IllegalArgumentException("View type $viewType is unknown")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SwitchViewHolder -> {
                // ITEM rows must carry a WellnessManageGoalSettingsModel or this cast throws;
                // header rows fall to the empty branch and bind nothing.
                val data = items[position].storedObject as WellnessManageGoalSettingsModel

                val isGoalEnabled = data.isGoalEnabled

                val title = holder.itemView.context.getString(data.titleResourceId)
                // The listener fires only when the switch state differs from the model's stored
                // isGoalEnabled, so a change that matches the model is not reported again.
                holder.bind(
                    SwitchItem(
                        title,
                        isGoalEnabled
                    ) { _, enabled ->
                        if (data.isGoalEnabled != enabled) {
                            switchListener.onGoalSwitchChanged(
                                data.notificationId,
                                enabled
                            )
                        }
                    }
                )
            }
            else -> {}
        }
    }

    class HeaderViewHolder(binding: RootBinding) :
        RecyclerView.ViewHolder(binding.root)
}
