/*
 * Holds a goal's repeat schedule with non-null intervals. It defaults to one day, which isDue
 * treats as daily; only exactly 1 in weeks, months or years changes that.
 */
package app.wellness

import java.util.Date

data class SolteVoSchedule(
	val goalId: String = "",
	val startDate: Date? = null,
	val endDate: Date? = null,
	val text: String? = null,
	val durationInSeconds: Long = 0,
	val secondsInterval: Long = 0,
	val minutesInterval: Long = 0,
	val hoursInterval: Long = 0,
	val daysInterval: Long = 1,
	val weeksInterval: Long = 0,
	val monthsInterval: Long = 0,
	val yearsInterval: Long = 0,
	val isAllDay: Boolean = false
)
