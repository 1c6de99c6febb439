/*
 * Holds the fields of one goal record. Every parameter has a default, so an instance can be built
 * with no arguments, and every property is open, so subclasses can override it.
 */
package edu.torneto.wellnessmodule.goals

open class SolteVo(
    open val goalId: String = "",
    open val itemHash: String = "",
    open val category: String? = null,
    open val categoryOrder: Int? = null,
    open val sortOrder: Int? = null,
    open val name: String = "",
    open val instructions: String? = null,
    open val isUserGoal: Boolean = false,
    open val impactsAdherence: Boolean = false,
    open val isObjectDeleted: Boolean = false
) {
    /**
     * Empty companion lets extension functions be declared on SolteVo.Companion.
     */
    companion object
}
