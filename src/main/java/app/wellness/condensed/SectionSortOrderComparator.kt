/*
 * Compares RallaVikSection values by their sortOrder through compareValues, which gives ascending
 * order when used to sort.
 */
package app.wellness.condensed

import edu.torneto.ohiostatecore.rallavik.RallaVikSection

class SectionSortOrderComparator<T> : Comparator<RallaVikSection>{
    override fun compare(o1: RallaVikSection, o2: RallaVikSection): Int {
        return compareValues(o1.sortOrder,o2.sortOrder)
    }
}
