package goals.home

/**
 * Buttons of the goals list: the manage or add button, and the progress circle reporting the angle
 * it animates to.
 */
interface ActionButtonListener {
    fun onAddGoalClick()
    fun updateAngle(angle: Int)
}
