/*
 * Declares a goal data class that extends SolteVo and overrides its fields.
 */
package edu.torneto.wellnessmodule.goals

data class WellnessUserGoal(
    override val goalId: String = "",
    override val itemHash: String = "",
    override val category: String? = null,
    override val categoryOrder: Int? = null,
    override val sortOrder: Int? = null,
    override val name: String = "",
    override val instructions: String? = null,
    override val impactsAdherence: Boolean = false,
    override val isObjectDeleted: Boolean = false
) : SolteVo(goalId, itemHash, category,categoryOrder, sortOrder, name, instructions)
