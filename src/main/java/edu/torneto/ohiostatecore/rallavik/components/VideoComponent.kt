/*
 * Models a video article component with optional source, still-image, YouTube, caption and
 * aspect-ratio strings, all defaulting to null, and a fixed VIDEO role.
 */
package edu.torneto.ohiostatecore.rallavik.components

import edu.torneto.ohiostatecore.rallavik.ArticleComponent
import edu.torneto.ohiostatecore.rallavik.ArticleComponentRoles

data class VideoComponent(
    override val identifier: String = "",
    override val layout: String = "",
    val url: String? = null,
    val stillURL: String? = null,
    val youTubeURL: String? = null,
    val youTubeId: String? = null,
    val caption: String? = null,
    val accessibilityCaption: String? = null,
    val aspectRatio: String? = null
) : ArticleComponent() {

    /**
     * The field is transient, so serializers that honour it omit the constant role.
     */
    @Transient
    override val role: ArticleComponentRoles = ArticleComponentRoles.VIDEO
}
