/*
 * Wraps a response carrying a goal list and a message; the list, its elements and the message may
 * all be null.
 */
package edu.torneto.wellnessmodule.goals

import app.osu.ui.ResponseData

data class SolteVoResponseWrapper (
    val goals: List<SolteVo?>? = null,
    val message: String? = null,
): ResponseData {
    companion object
}
