/*
 * Button text with an optional list of additions; every constructor field has a default.
 */
package edu.torneto.ohiostatecore.rallavik.components

import edu.torneto.ohiostatecore.rallavik.ArticleComponentRoles

data class ButtonComponent (
    override val identifier: String = "",
    override val layout: String = "",
    override val text: String? = null,
    val additions: List<Addition>? = null,
) : TextComponent() {
    /**
     * The role is a transient constant, always BUTTON.
     */
    @Transient
    override val role  = ArticleComponentRoles.BUTTON
}
