/*
 * Article body text with an optional format string; every constructor field has a default.
 */
package edu.torneto.ohiostatecore.rallavik.components

import edu.torneto.ohiostatecore.rallavik.ArticleComponentRoles

data class BodyComponent (
    override val identifier: String = "",
    override val layout: String = "",
    override val text: String? = null,
    val format: String? = null,
) : TextComponent() {
    /**
     * The role is a transient constant, always BODY.
     */
    @Transient
    override val role = ArticleComponentRoles.BODY
}
