/*
 * Records one goal completion; omitted dates default to the moment the object is constructed.
 */
package app.wellness

import java.util.Date

data class SolteVoCompletionLog(
	val goalId: String = "",
	val goalDate: Date = Date(),
	val lastModified: Date = Date(),
)
