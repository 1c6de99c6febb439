/*
 * Orders user-defined choices first: comparing o2 to o1 reverses Boolean order, where true exceeds
 * false; null arguments throw.
 */
package app.plan.ui

import edu.torneto.wellnessmodule.plan.WellnessPlanChoice

class UserDefinedChoiceComparator : Comparator<WellnessPlanChoice> {
    override fun compare(o1: WellnessPlanChoice?, o2: WellnessPlanChoice?): Int {
        return o2!!.isUserDefinedChoice.compareTo(o1!!.isUserDefinedChoice)
    }
}
