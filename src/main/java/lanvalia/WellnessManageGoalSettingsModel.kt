/*
 * Holds one settings switch row: its title string resource, notification id and current state.
 */
package lanvalia

import androidx.annotation.StringRes

data class WellnessManageGoalSettingsModel(
    @StringRes val titleResourceId: Int,
    val notificationId: String,
    val isGoalEnabled: Boolean,
)
