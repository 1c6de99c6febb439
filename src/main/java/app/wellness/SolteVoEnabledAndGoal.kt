package app.wellness

import edu.torneto.wellnessmodule.goals.SolteVo

/**
 * Same fields as SolteVoAndSolteVoEnabled, declared in the opposite order.
 */
data class SolteVoEnabledAndGoal(
	val solteVoEnabled: SolteVoEnabled,
	val goal: SolteVo,
)
