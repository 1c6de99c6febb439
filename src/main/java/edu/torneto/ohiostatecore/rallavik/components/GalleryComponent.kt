/*
 * Article component that holds an optional list of photo components; its role is always GALLERY
 * rather than coming from constructor data.
 */
package edu.torneto.ohiostatecore.rallavik.components

import edu.torneto.ohiostatecore.rallavik.ArticleComponent
import edu.torneto.ohiostatecore.rallavik.ArticleComponentRoles

data class GalleryComponent(
    override val identifier: String = "",
    override val layout: String = "",
    val items: List<PhotoComponentImpl>? = null
): ArticleComponent() {
    @Transient
    override val role = ArticleComponentRoles.GALLERY
}
