/*
 * Carries a photo block's image address and captions, with the JSON key URL read into url; its
 * role is fixed at PHOTO.
 */
package edu.torneto.ohiostatecore.rallavik.components

import edu.torneto.ohiostatecore.rallavik.ArticleComponentRoles

import com.squareup.moshi.Json

data class PhotoComponentImpl(
    override val identifier: String = "",
    override val layout: String = "",

    @Json(name="URL")
    override val url: String? = null,
    override val caption: String? = null,
    override val accessibilityCaption: String? = null
) : PhotoComponent() {
    /**
     * Kept out of serialization and data-class equality.
     */
    @Transient
    override val role: ArticleComponentRoles = ArticleComponentRoles.PHOTO
}
