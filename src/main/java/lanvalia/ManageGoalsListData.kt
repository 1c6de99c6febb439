/*
 * Builds the manage-goals rows in display order for the list adapter, tagging each TypedItem with
 * an AbstractRowType ordinal as its view type.
 */
package lanvalia

import app.osu.ui.TypedItem
import app.wellness.GoalWithEnabledAndCompletedLogs
import edu.torneto.ohiostatecore.model.AbstractRowType
import edu.torneto.wellness.R

/**
 * Rows of the manage-goals list: the reminder prompt when it is due, each category's header with
 * its goal switches, then the add button.
 */
fun setListData(goals: List<GoalWithEnabledAndCompletedLogs>, notificationsEnabled: Boolean): List<TypedItem> {
    val list = mutableListOf<TypedItem>()
    if (notificationsEnabled) {
        list.add(
            TypedItem(
                "notification",
                AbstractRowType.WELLNESS_NOTIFICATION_MESSAGE.ordinal,
                WellnessManageGoalSettingsModel(R.string.wellness_notification_goal_title, "1", false)
            )
        )
    }
    // Sorting by category order, then sort order, then name, before grouping works because groupBy
    // keeps first-seen key order, so categories appear by categoryOrder and goals inside them by
    // sortOrder; goals with no category fall under a header with an empty name.
    goals.sortedWith(compareBy({ it.goal.categoryOrder }, { it.goal.sortOrder }, { it.goal.name }))
        .groupBy { it.goal.category.orEmpty() }
        .forEach { (category, categoryGoals) ->
            list.add(TypedItem(category, AbstractRowType.HEADER.ordinal, null))
            categoryGoals.forEach { list.add(TypedItem(it.goal.goalId, AbstractRowType.WELLNESS_GOAL.ordinal, it)) }
        }
    list.add(TypedItem("add", AbstractRowType.ITEM.ordinal, null))
    return list
}
