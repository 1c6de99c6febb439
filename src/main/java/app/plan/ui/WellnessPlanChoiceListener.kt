/*
 * A callback contract that reports whether selection is allowed and receives checked-state changes
 * for choices.
 */
package app.plan.ui

import edu.torneto.wellnessmodule.plan.WellnessPlanChoice

interface WellnessPlanChoiceListener {
    val isSelectionAllowed : Boolean
    fun onChoiceChecked (choice: WellnessPlanChoice?, checked: Boolean)
}
