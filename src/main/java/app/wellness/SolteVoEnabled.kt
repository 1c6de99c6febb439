package app.wellness

import java.util.Date

/**
 * Unlike SolteVoSchedule, every interval here is nullable with no default value.
 */
data class SolteVoEnabled(
	val goalId: String = "",
	val startDate: Date? = null,
	val endDate: Date? = null,
	val text: String? = null,
	val durationInSeconds: Long? = null,
	val secondsInterval: Long? = null,
	val minutesInterval: Long? = null,
	val hoursInterval: Long? = null,
	val daysInterval: Long? = null,
	val weeksInterval: Long? = null,
	val monthsInterval: Long? = null,
	val yearsInterval: Long? = null,
	val isAllDay: Boolean = false,
)
