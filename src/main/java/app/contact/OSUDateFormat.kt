package app.contact

import app.startup.AppName
import edu.torneto.ohiostatecore.model.TimeZoneEnum
import edu.torneto.ohiostatecore.utility.OSUDateFormatEnums
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import preferences.UserPreferencesRepository
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * An [OSUDateFormat] creates the [DateFormat]s used to format dates as Strings
 *
 * @property dataStore provides and loads data from the DataStore Preferences
 * @property settings settings of the given [AppName]
 */
open class OSUDateFormat(val dataStore: UserPreferencesRepository, val settings: AppName) {
    /**
     * The [TimeZoneEnum] that the [OSUDateFormat] is currently using,
     * defaulted to whatever is set as default in the [AppName]'s [AppNameEnums.defaultTimeZoneEnum]
     */
    var timeZone = TimeZoneEnum.valueOf(settings.appName.defaultTimeZoneEnum.name)
        private set

    /**
     * The stored preference loads in the background. Formats created before it finishes use the
     * app's default time zone.
     */
    init {
        CoroutineScope(Dispatchers.Default).launch {
            timeZone = withContext(Dispatchers.Default) {
                PreferredTimezoneLoader(this@OSUDateFormat).getPreferredTimezone()
            }
        }
    }

    companion object {
        /**
         * A [TimeZone] defined as EASTERN TIME
         */
        private val EASTERN_TIME_ZONE: TimeZone = TimeZone.getTimeZone("America/New_York")
    }

    /**
     * Creates a generic date format for use when manipulating a generic date string.
     *
     * @param dateTimeFormat the [OSUDateFormatEnums] that the format should be based on
     * @return a generic [DateFormat] of the given [dateTimeFormat]
     */
    fun createUtcFormat(dateTimeFormat: OSUDateFormatEnums?): DateFormat {
        // Starts from the ISO 8601 pattern in GMT
        val sdf = SimpleDateFormat(OSUDateFormatEnums.ISO_8601.format, Locale.US)
        // GMT is set before applyPattern, which replaces the pattern but keeps the time zone.
        sdf.timeZone = TimeZone.getTimeZone("GMT")
        // With a null format, the ISO 8601 pattern is kept.
        if (dateTimeFormat != null) {
            sdf.applyPattern(dateTimeFormat.format)
        }
        return sdf
    }

    /**
     * Creates a properly formatted [DateFormat] based on the specified [OSUDateFormatEnums]
     * which is set based on the user's preferred time zone
     *
     * @param dateTimeFormat - how to indicate the format of dates
     * @return sdf - a [SimpleDateFormat] of the given [dateTimeFormat] and the [timeZone] specified.
     */
    fun createLocalFormat(dateTimeFormat: OSUDateFormatEnums): DateFormat {
        var pattern: String = dateTimeFormat.format
        val locale: Locale
        val targetTimeZone: TimeZone
        // EST forces Eastern time and the US locale whatever the device settings are.
        if (timeZone == TimeZoneEnum.EST) {
            targetTimeZone = EASTERN_TIME_ZONE
            locale = Locale.US
        } else {
            targetTimeZone = TimeZone.getDefault()
            // A zone name is added only when the format asks for one and the device zone is not
            // Eastern. For example, a pattern "P" becomes "P zzz".
            if (dateTimeFormat.addTimeZone && targetTimeZone != EASTERN_TIME_ZONE) {
                pattern += " zzz"
            }
            locale = Locale.getDefault()
        }
        // The pattern is replaced right away, so only the locale from this constructor remains.
        val sdf = SimpleDateFormat(OSUDateFormatEnums.YEAR_MONTH_DAY.format, locale)
        sdf.applyPattern(pattern)

        // The time zone is set after applying the pattern, and only when it differs
        if (sdf.timeZone != targetTimeZone) {
            sdf.timeZone = targetTimeZone
        }
        return sdf
    }
}

/** The same date format under the names its callers use. */
typealias DateFormatProvider = OSUDateFormat
typealias DisplayDateFormat = OSUDateFormat
