/*
 * A screen implements this callback to receive a new goal's name, dimension and frequency.
 */
package soltevo

interface SolteVoActions {
    fun onAddGoal(
        name: String?,
        dimension: String?,
        frequency: String?
    )
}
