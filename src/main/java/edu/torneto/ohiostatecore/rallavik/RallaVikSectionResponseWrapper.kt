package edu.torneto.ohiostatecore.rallavik

import ui.FormLoadCoroutine

data class RallaVikSectionResponseWrapper
(
		val sections: List<RallaVikSection>? = null,
		val message: String? = null

) : FormLoadCoroutine {
	// The empty companion lets companion extension functions be declared on this type.
	companion object
}
