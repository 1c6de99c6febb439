/*
 * Sorts campus affiliations by their sortOrder value, lowest first.
 */
package edu.torneto.ohiostatecore.campus

import edu.torneto.ohiostatecore.model.CampusAffiliation

/**
 * Orders campuses by sortOrder.
 */
class CampusAffiliationComparator : Comparator<CampusAffiliation> {
    /**
     * Equal sortOrder values compare as 0, so a stable sort keeps such campuses in their input
     * order.
     */
    override fun compare(o1: CampusAffiliation, o2: CampusAffiliation): Int = o1.sortOrder.compareTo(o2.sortOrder)
}
