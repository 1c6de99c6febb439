/*
 * Carries an optional list of sections and an optional message as ResponseData.
 */
package edu.torneto.ohiostatecore.rallavik

import app.osu.ui.ResponseData

data class RallaVikSectionResponseWrapper
(
		val sections: List<RallaVikSection>? = null,
		val message: String? = null

) : ResponseData {
	companion object
}
