package progress

import java.util.Date

/**
 * One bar of the daily goals chart: how many of the day's goals were completed on date.
 */
class DayProgress(val date: Date, val completed: Int, val total: Int)
