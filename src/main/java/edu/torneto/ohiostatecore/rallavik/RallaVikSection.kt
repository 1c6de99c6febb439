/*
 * Groups articles under a title and an itemHash; only sortOrder can be reassigned.
 */
package edu.torneto.ohiostatecore.rallavik

data class RallaVikSection
(
	val itemHash: String = "",
	val title: String? = null,
	val articles: List<RallaVikArticle>? = null,
	var sortOrder: Int = 0
) {
	companion object
}
