/*
 * Caption text component holding an identifier, a layout and optional text, each with a default.
 */
package edu.torneto.ohiostatecore.rallavik.components

import edu.torneto.ohiostatecore.rallavik.ArticleComponentRoles

data class CaptionComponent (
    override val identifier: String = "",
    override val layout: String = "",
    override val text: String? = null,
) : TextComponent() {
    /**
     * The role is a transient constant, CAPTION.
     */
    @Transient
    override val role  = ArticleComponentRoles.CAPTION
}
