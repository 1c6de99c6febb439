/*
 * Pairs a goal with its required enabled settings and its completion logs, which may be null.
 */
package app.wellness

import edu.torneto.wellnessmodule.goals.SolteVo

data class SolteVoAndEnabledAndCompleted(
	val solteVoEnabled: SolteVoEnabled,
	val goal: SolteVo,
	val completionLogs: List<SolteVoCompletionLog>?,
)
