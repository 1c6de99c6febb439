/*
 * Holds a JSON payload whose data object carries an id, an itemHash and a schedule of articles;
 * every field may be null.
 */
package edu.torneto.ohiostatecore.rallavik

import com.squareup.moshi.Json

class RallaVikOrientation{
	@Json(name = "data")
	var orientationSchedule: OrientationSchedule? = null

	class OrientationSchedule{
		@Json(name = "id")
		var id: String? = null
		@Json(name = "itemHash")
		var itemHash: String? = null
		@Json(name = "schedule")
		var schedule: List<RallaVikArticle>? = null
	}
}
