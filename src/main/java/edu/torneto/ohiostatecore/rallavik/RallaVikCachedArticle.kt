/*
 * Pairs a cached article with its expiry date; isExpired turns true once the current time passes
 * expiryDate.
 */
package edu.torneto.ohiostatecore.rallavik

import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date

@JsonClass(generateAdapter = true)
data class RallaVikCachedArticle(
	val value: RallaVikArticle,
	val expiryDate: Date
) : Serializable{

	val isExpired: Boolean
		get() = expiryDate.before(Date())
}
