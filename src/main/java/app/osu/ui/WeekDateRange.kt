package app.osu.ui

import app.contact.OSUDateFormat
import edu.torneto.ohiostatecore.model.TimeZoneEnum
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class WeekDateRange(startDate: Date, numDays: Int, osuDateFormat: OSUDateFormat) {

    val dates: Array<Date?>
    private var firstDate = java.util.Date()
    private var endDate = java.util.Date()

    var title: String

    init {
        dates = arrayOfNulls(numDays)
        // EST uses the New York zone, so daylight saving applies; other formats use the device
        // default zone.
        val calendar = if (osuDateFormat.timeZone == TimeZoneEnum.EST) {
            Calendar.getInstance(TimeZone.getTimeZone("America/New_York"), Locale.US)
        } else {
            Calendar.getInstance()
        }

        calendar.time = startDate

        // Truncated to midnight, so each entry in dates is the start of a day.
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0

        // In case we are showing only weekdays, we need to go back to Monday of the current week
        calendar.add(
            Calendar.DAY_OF_YEAR,
            if (numDays == 5) {
                // Day constants run SUNDAY=1 to SATURDAY=7: Wednesday gives 2-4 = -2, and Sunday
                // moves forward one day.
                Calendar.MONDAY - calendar[Calendar.DAY_OF_WEEK]
            } else {
                // Any other count starts on Sunday, e.g. Wednesday gives 1-4 = -3 days.
                Calendar.SUNDAY - calendar[Calendar.DAY_OF_WEEK]
            }
        )

        // Month of the first day, compared with the month of the last day
        val thisMonth = calendar[Calendar.MONTH]

        // Title example: Oct  11 - 13
        title = "${calendar.getDisplayName(
            Calendar.MONTH, Calendar.SHORT, Locale.US
        )}  ${calendar[Calendar.DAY_OF_MONTH]} - "

        for (i in 0 until numDays) {

            // calendar.time returns a new Date, so later calendar changes leave this entry
            // untouched.
            dates[i] = calendar.time

            if (i == 0) {
                firstDate = calendar.time
            } else if (i == numDays - 1) {

                // Advance calendar to latest possible moment in the day to include all evens for that day
                calendar[Calendar.HOUR_OF_DAY] = 23
                calendar[Calendar.MINUTE] = 59
                calendar[Calendar.SECOND] = 59

                // endDate is 23:59:59.000 of the last day.
                endDate = calendar.time

                // If the range ends in another month, add that month's name
                if (calendar[Calendar.MONTH] != thisMonth) {
                    // Oct 29 to Nov 2 gives "Oct  29 - Nov 2"; within one month it gives "Oct  11
                    // - 17".
                    title +=
                        calendar.getDisplayName(
                            Calendar.MONTH,
                            Calendar.SHORT,
                            Locale.US
                        )!! + " "
                }

                title += calendar[Calendar.DAY_OF_MONTH]
            }

            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }
    }

    override fun toString(): String {
        return title
    }
}
