/*
 * Models a divider article component that has only an identifier and layout and always reports the
 * DIVIDER role.
 */
package edu.torneto.ohiostatecore.rallavik.components

import edu.torneto.ohiostatecore.rallavik.ArticleComponent
import edu.torneto.ohiostatecore.rallavik.ArticleComponentRoles

data class DividerComponent (
    override val identifier: String = "",
    override val layout: String = ""
) : ArticleComponent() {
    @Transient
    override val role: ArticleComponentRoles = ArticleComponentRoles.DIVIDER
}
