package foryou.ui

import edu.torneto.ohiostatecore.rallavik.RallaVikSection

/**
 * Every element must be a RallaVikSection, or compare throws ClassCastException.
 */
class SectionSortOrderComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as RallaVikSection).sortOrder,
            (o2 as RallaVikSection).sortOrder)
    }
}
