/*
 * Joins the goal-toggle and action-button listener contracts and adds a refresh call.
 */
package goals.home

interface GoalCardCallbacks : GoalToggleListener, ActionButtonListener {
    fun refresh()
}
