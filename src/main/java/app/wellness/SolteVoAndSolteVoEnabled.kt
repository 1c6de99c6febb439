/*
 * Pairs a goal with its enabled settings; neither field may be null.
 */
package app.wellness

import edu.torneto.wellnessmodule.goals.SolteVo

data class SolteVoAndSolteVoEnabled(
	val goal: SolteVo,
	val solteVoEnabled: SolteVoEnabled,
)
