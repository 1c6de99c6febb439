/*
 * Each entry has coordinates and a title and subtitle for display. The five named points have
 * fixed latitude and longitude values, while DISABLED sets both to null.
 */
package edu.torneto.ohiostatecore.model

/**
 * Preset locations that can be used as a location override.
 */
enum class LocationOverrideEnum(
    val latitude: Double?,
    val longitude: Double?,
    val title: String,
    val subtitle: String
) {
    /**
     * Null latitude and longitude mean this entry has no override point, so callers must
     * null-check before using the coordinates.
     */
    DISABLED(
        latitude = null,
        longitude = null,
        title = "Disabled",
        subtitle = "System Provided"
    ),
    OFF_CAMPUS(
        latitude = 40.07526637,
        longitude = -83.07562747,
        title = "Airport Operations",
        subtitle = "Off Campus"
    ),
    MED_CENTER(
        latitude = 39.99561579,
        longitude = -83.01762976,
        title = "Doan Hall",
        subtitle = "Medical Center"
    ),
    NORTH_CAMPUS(
        latitude = 40.00410134,
        longitude = -83.01163725,
        title = "Haverfield House",
        subtitle = "North Campus"
    ),
    WEST_CAMPUS(
        latitude = 40.00405648,
        longitude = -83.0367706,
        title = "Mount Hall",
        subtitle = "West Campus"
    ),
    SOUTH_CAMPUS(
        latitude = 39.99578145,
        longitude = -83.00948664,
        title = "Smith-Steeb Hall",
        subtitle = "South Campus"
    )
}
