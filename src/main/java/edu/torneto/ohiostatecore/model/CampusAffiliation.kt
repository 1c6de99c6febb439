/*
 * Enumerates six campuses, each with a display label, short name, LatLng map position and a sort
 * order from 1 to 6, plus the LOCATION and UNKNOWN choices. parseCampuses turns strings into
 * constants by matching enum names, whatever the case of the input.
 */
package edu.torneto.ohiostatecore.model

import com.google.android.gms.maps.model.LatLng

enum class CampusAffiliation(val displayName: String, val campusName: String, val location: LatLng, val sortOrder: Int) {
    COLUMBUS(displayName = "Columbus Campus", campusName = "Columbus", location = LatLng(39.99966, -83.013901), 1),
    MARION(displayName = "Marion Campus", campusName = "Marion", location = LatLng(40.5803747, -83.0936974), 2),
    NEWARK(displayName = "Newark Campus", campusName = "Newark", location = LatLng(40.0684375, -82.4473248), 3),
    MANSFIELD(displayName = "Mansfield Campus", campusName = "Mansfield", location = LatLng(40.7988951, -82.5801193), 4),
    LIMA(displayName = "Lima Campus", campusName = "Lima", location = LatLng(40.7372794, -84.0305350), 5),
    WOOSTER(displayName = "CFAES Wooster (ATI) Campus", campusName = "Wooster", location = LatLng(40.775020, -81.9252927), 6),
    /**
     * LOCATION and UNKNOWN carry coordinates (0.0, 0.0) and sort order 0, and CONFIG_CAMPUSES
     * holds just these two.
     */
    LOCATION(displayName = "Use Location", campusName = "location", location = LatLng(0.0, 0.0), 0),
    UNKNOWN(displayName = "All Campuses", campusName = "Unknown", location = LatLng(0.0, 0.0), 0);
    companion object {
        const val CAMPUS_RADIUS = 24140.2
        const val NEARBY_PARKING_RADIUS = 4828
        val CONFIG_CAMPUSES = listOf(LOCATION, UNKNOWN)
        /**
         * Keeps input order and duplicates and drops unmatched strings, so ["wooster", "x",
         * "Lima"] gives [WOOSTER, LIMA].
         */
        fun parseCampuses(campusStrings: List<String>): List<CampusAffiliation> {
            val campuses = mutableListOf<CampusAffiliation>()
            campusStrings.forEach { campusString ->
                val campus = values().firstOrNull { it.name == campusString.uppercase() }
                campus?.let {
                    campuses.add(it)
                }
            }
            return campuses
        }
    }
}
