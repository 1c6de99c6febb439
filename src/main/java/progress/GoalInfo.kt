package progress

/**
 * Completion of one set of goals; angle is the progress circle's last drawn angle in degrees.
 */
class GoalInfo(val completed: Int, val total: Int, var angle: Int) {
    fun summary() = "$completed/$total"
}
