/*
 * Single-method callback for a settings switch toggle, keyed by its notification id.
 */
package lanvalia

fun interface GoalSwitchListener {
    fun onGoalSwitchChanged(notificationId: String, enabled: Boolean)
}
