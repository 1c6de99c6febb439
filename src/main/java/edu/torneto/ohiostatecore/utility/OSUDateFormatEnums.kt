package edu.torneto.ohiostatecore.utility

/**
 * Date patterns for SimpleDateFormat. addTimeZone asks OSUDateFormat to append the zone name
 * when the device is outside Eastern time.
 */
enum class OSUDateFormatEnums(val format: String, val addTimeZone: Boolean = false) {
    ISO_8601("yyyy-MM-dd'T'HH:mm:ss.SSSZ"),
    YEAR_MONTH_DAY("yyyy-MM-dd"),
    MONTH_WITH_DAY("MMMM d"),
    DAY_OF_WEEK_SHORT("EEE"),
    TIME_WITH_PERIOD("h:mm a", true),
    WELLNESS_GOAL_DATE_FORMAT("EEEE, MMMM d")
}
