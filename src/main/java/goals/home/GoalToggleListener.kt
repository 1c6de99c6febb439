/*
 * Callback contract receiving a goal together with a checked flag.
 */
package goals.home

import app.wellness.SolteVoAndEnabledAndCompletedAndScheduled

interface GoalToggleListener {
    fun onGoalToggled(
        goal: SolteVoAndEnabledAndCompletedAndScheduled,
        isChecked: Boolean
    )
}
