/*
 * Declares the callbacks the goals list raises for enabling notifications and for toggling a goal.
 */
package lanvalia

import app.wellness.GoalWithEnabledAndCompletedLogs

interface GoalActionListener {
    fun onEnableNotificationsClicked()
    fun onGoalEnabledChanged(goalWithEnabledAndCompletedLogs: GoalWithEnabledAndCompletedLogs, enabled: Boolean)
}
