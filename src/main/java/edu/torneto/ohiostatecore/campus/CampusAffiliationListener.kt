package edu.torneto.ohiostatecore.campus

import edu.torneto.ohiostatecore.model.CampusAffiliation

/**
 * Receives the campus picked in the campus list.
 */
interface CampusAffiliationListener {
    fun updateCampusAffiliation(campusAffiliation: CampusAffiliation?)
}
