/*
 * Answers date questions about a goal from its completion logs and optional schedule. isDue
 * compares a date with the latest logged goal date plus one period. The completion checks feed
 * computeHash, so its string changes when that day's completion or the run of consecutive days
 * changes.
 */
package app.wellness

import app.contact.endOfDay
import app.contact.isSameDay
import edu.torneto.wellnessmodule.goals.Frequency
import edu.torneto.wellnessmodule.goals.SolteVo
import java.util.Calendar
import java.util.Date

data class SolteVoAndEnabledAndCompletedAndScheduled(
	val solteVoEnabled: SolteVoEnabled,
	val goal: SolteVo,
	val completionLogs: List<SolteVoCompletionLog>?,
	val schedule: SolteVoSchedule?,
) {
	fun getLatestGoalDate() = completionLogs?.maxByOrNull { it.goalDate }?.goalDate
	
	fun isDue(date: Date): Boolean {
		// With a null or empty log list, the goal counts as due.
		val previousCompletionDate = getLatestGoalDate() ?: return true
		// Only an interval of exactly 1 picks weekly, monthly or yearly, tested in that order; any
		// other schedule means daily.
		val frequency = when {
			schedule == null -> Frequency.DAILY
			schedule.weeksInterval == 1L -> Frequency.WEEKLY
			schedule.monthsInterval == 1L -> Frequency.MONTHLY
			schedule.yearsInterval == 1L -> Frequency.YEARLY
			else -> Frequency.DAILY
		}
		val nextDate = Calendar.getInstance().apply {
			time = previousCompletionDate
			// The daily branch returns true from isDue itself, so a daily goal is always due.
			when (frequency) {
				Frequency.WEEKLY -> add(Calendar.WEEK_OF_YEAR, 1)
				Frequency.MONTHLY -> add(Calendar.MONTH, 1)
				Frequency.YEARLY -> add(Calendar.YEAR, 1)
				else -> return true
			}
		}.time
		// Example: weekly, with the last log on Jan 1, gives Jan 8 as the next date; Jan 5 is not
		// due, but Jan 1 and Jan 8 are.
		return date >= nextDate || date.isSameDay(nextDate) || date.isSameDay(previousCompletionDate)
	}
	
	fun isCompletedOn(date: Date) = completionLogs?.any { it.goalDate.isSameDay(date) } == true
	
	fun countCompletionsBefore(date: Date): Int {
		val endDate = endOfDay(date)
		// A null list, or no log on the date's day, gives 0.
		if (completionLogs?.none { it.goalDate.isSameDay(endDate) } != false) return 0
		val endDateLogs = completionLogs.filter { it.goalDate < endDate }
		// Counts consecutive days with a completion, stepping one day back after each hit
		var completions = 0
		var dayOffset = 0
		// Example: logs on the 10th, 9th and 7th, with the date on the 10th. The 10th and the 9th
		// hit, the 8th misses and the offset stops moving, giving 2.
		endDateLogs.forEach { _ ->
			val dateToCheck = Calendar.getInstance().apply {
				time = endDate
				add(Calendar.DAY_OF_YEAR, dayOffset)
			}.time
			if (endDateLogs.any { log -> log.goalDate.isSameDay(dateToCheck) }) {
				completions++
				dayOffset--
			}
		}
		return completions
	}
	
	fun computeHash(date: Date): String {
		return ((goal.goalId ?: "") +
			isCompletedOn(date) +
			countCompletionsBefore(date)).hashCode().toString()
	}
}
