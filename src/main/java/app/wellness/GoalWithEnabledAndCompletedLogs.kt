/*
 * Groups one goal with its enabled settings and completion logs, both of which may be null.
 */
package app.wellness

import edu.torneto.wellnessmodule.goals.SolteVo

data class GoalWithEnabledAndCompletedLogs(
	val goal: SolteVo,
	val solteVoEnabled: SolteVoEnabled?,
	val completionLogs: List<SolteVoCompletionLog>?,
)
