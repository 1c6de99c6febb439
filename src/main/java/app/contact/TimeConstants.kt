package app.contact

import java.util.concurrent.TimeUnit

/**
 * A [TimeConstants] holds lengths of time in milliseconds
 */
object TimeConstants {
	/**
	 * Five minutes in milliseconds
	 */
	val FIVE_MINUTE_MILLIS: Long = TimeUnit.MINUTES.toMillis(5)

	/**
	 * Five minutes in milliseconds
	 */
	val FIVE_MINUTE_TIMEOUT_MILLIS: Long = TimeUnit.MINUTES.toMillis(5)

	/**
	 * 24 hours in milliseconds
	 */
	val ONE_DAY_MILLIS: Long = TimeUnit.DAYS.toMillis(1)

	/**
	 * Five minutes in milliseconds
	 */
	val FIVE_MINUTE_REFRESH_MILLIS: Long = TimeUnit.MINUTES.toMillis(5)

	/**
	 * One week in milliseconds
	 */
	val WEEK_MILLIS: Long = TimeUnit.DAYS.toMillis(7)
}
