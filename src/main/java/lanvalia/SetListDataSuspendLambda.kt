/*
 * Builds the row list for the goal notification settings screen: a header row followed by one
 * switch row for notification "1".
 */
package lanvalia

import app.osu.ui.TypedItem
import androidx.datastore.preferences.core.booleanPreferencesKey
import edu.torneto.ohiostatecore.model.AbstractRowType
import edu.torneto.wellness.R
import edu.torneto.wellnessmodule.goals.manage.WellnessManageGoalsSettingsViewModel
import kotlinx.coroutines.flow.first

suspend fun WellnessManageGoalsSettingsViewModel.setListData(): List<TypedItem> {
    val list = mutableListOf<TypedItem>()

    list.add(TypedItem(type = "header", viewType = AbstractRowType.HEADER.ordinal, storedObject = null))

    // Suspends until the preference flow emits once and takes that first value; a missing
    // preference (null) leaves the switch off through the false default below.
    val isNotificationEnabled = userPreferences
        .observe(booleanPreferencesKey("WELLNESS_NOTIFICATION_ID_1"))
        .first()

    list.add(
        TypedItem(
            type = "item",
            viewType = AbstractRowType.ITEM.ordinal,
            storedObject = WellnessManageGoalSettingsModel(
                R.string.wellness_notification_goal_title,
                "1",
                isNotificationEnabled ?: false
            )
        )
    )

    return list
}
