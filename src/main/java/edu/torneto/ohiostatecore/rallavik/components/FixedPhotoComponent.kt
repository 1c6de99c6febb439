/*
 * Describes a fixed photo component, a PhotoComponent whose url is read from the JSON key URL and
 * whose role is always FIXED_PHOTO.
 */
package edu.torneto.ohiostatecore.rallavik.components

import edu.torneto.ohiostatecore.rallavik.ArticleComponentRoles

import com.squareup.moshi.Json

data class FixedPhotoComponent (
    override val identifier: String = "",
    override val layout: String = "",
    @Json(name = "URL")
    override val url: String? = null,
    override val caption: String? = null,
    override val accessibilityCaption: String? = null
) : PhotoComponent() {
    @Transient
    override val role: ArticleComponentRoles = ArticleComponentRoles.FIXED_PHOTO
}
