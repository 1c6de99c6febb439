/*
 * Moshi-serialized response holding an optional article and an optional message, exposed as
 * ResponseData.
 */
package edu.torneto.ohiostatecore.rallavik

import com.squareup.moshi.JsonClass

import app.osu.ui.ResponseData

@JsonClass(generateAdapter = true)
data class RallaVikArticleResponseWrapper(
  // top level
  val article: RallaVikArticle? = null,
  val message: String? = null): ResponseData {

}
