/*
 * Defines an article component carrying optional text, with its role always ACTION regardless of
 * input.
 */
package edu.torneto.ohiostatecore.rallavik.components

import edu.torneto.ohiostatecore.rallavik.ArticleComponentRoles

data class ActionComponent(override val identifier: String = "",
                           override val layout: String = "",
                           override val text: String? = null): TextComponent() {
    @Transient
    override val role: ArticleComponentRoles = ArticleComponentRoles.ACTION
}
