/*
 * Models an article thumbnail photo whose JSON key URL is mapped onto the inherited url property,
 * with the role fixed to ARTICLE_THUMBNAIL.
 */
package edu.torneto.ohiostatecore.rallavik.components

import edu.torneto.ohiostatecore.rallavik.ArticleComponentRoles

import com.squareup.moshi.Json

data class ArticleThumbnailComponent(override val identifier: String = "",
                                     override val layout: String = "",
                                     @Json(name = "URL") override val url: String? = null,
                                     override val caption: String? = null,
                                     override val accessibilityCaption: String? = null): PhotoComponent() {
    /**
     * The transient backing field keeps this fixed role out of serialization, and because it is
     * declared in the body, equals also ignores it.
     */
    @Transient
    override val role = ArticleComponentRoles.ARTICLE_THUMBNAIL
}
