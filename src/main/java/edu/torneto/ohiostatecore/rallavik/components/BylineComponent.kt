/*
 * Byline text component with only an identifier, a layout and text, each with a default.
 */
package edu.torneto.ohiostatecore.rallavik.components

import edu.torneto.ohiostatecore.rallavik.ArticleComponentRoles

data class BylineComponent (
    override val identifier: String = "",
    override val layout: String = "",
    override val text: String? = null
) : TextComponent() {
    /**
     * The role is a transient constant, BYLINE.
     */
    @Transient
    override val role: ArticleComponentRoles = ArticleComponentRoles.BYLINE
}
