/*
 * Describes an event article component whose start and end dates arrive as strings. The converted
 * getters parse them with the UTC format from the OSUDateFormat passed in. The formatted getters
 * then render the parsed instant with that object's local TIME_WITH_PERIOD format. A parse failure
 * is logged and gives null, and the formatted getters pass that null on.
 */
package edu.torneto.ohiostatecore.rallavik.components

import edu.torneto.ohiostatecore.rallavik.ArticleComponent
import edu.torneto.ohiostatecore.rallavik.ArticleComponentRoles
import edu.torneto.ohiostatecore.utility.OSUDateFormatEnums

import app.contact.OSUDateFormat

import logging.AppLogger

import java.text.ParseException
import java.util.Date

data class EventComponent (
    override val identifier: String = "",
    override val layout: String = "",
    val text: String? = null,
    val location: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val category: String? = null
) : ArticleComponent() {
    @Transient
    override val role: ArticleComponentRoles = ArticleComponentRoles.EVENT

    // Note: It is acceptable for this to return null if there is a parse error.
    fun getConvertedEndDateTime(osuDateFormat: OSUDateFormat): Date? {
        try {
            // A null endDate skips parsing and falls through to return null.
            if (endDate != null) return osuDateFormat.createUtcFormat(null).parse(endDate)
        } catch (e: ParseException) {
            AppLogger.logError("parsing", e.localizedMessage)
        }
        return null
    }

    // Note: It is acceptable for this to return null if there is a parse error.
    fun getConvertedStartDateTime(osuDateFormat: OSUDateFormat): Date? {
        try {
            if (startDate != null) return osuDateFormat.createUtcFormat(null).parse(startDate)
        } catch (e: ParseException) {
            AppLogger.logError("parsing", e.localizedMessage)
        }
        return null
    }

    /**
     * Returns null when the end date is missing or unparsable, and otherwise formats the parsed
     * instant as a local time with period.
     */
    fun getEndTimeFormatted(osuDateFormat: OSUDateFormat): String? {
        val endDateTime = getConvertedEndDateTime(osuDateFormat) ?: return null
        return osuDateFormat.createLocalFormat(OSUDateFormatEnums.TIME_WITH_PERIOD).format(endDateTime)
    }

    fun getStartTimeFormatted(osuDateFormat: OSUDateFormat): String? {
        val startDateTime = getConvertedStartDateTime(osuDateFormat) ?: return null
        return osuDateFormat.createLocalFormat(OSUDateFormatEnums.TIME_WITH_PERIOD).format(startDateTime)
    }
}
