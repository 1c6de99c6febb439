/*
 * Cell component pairing an optional detail article with optional child components, plus selection
 * state that can change.
 */
package edu.torneto.ohiostatecore.rallavik.components

import edu.torneto.ohiostatecore.rallavik.ArticleComponent
import edu.torneto.ohiostatecore.rallavik.ArticleComponentRoles
import edu.torneto.ohiostatecore.rallavik.RallaVikArticle

data class CellComponent (
    override val identifier: String = "",
    override val layout: String = "",

    val detailArticle: RallaVikArticle? = null,
    val components: List<ArticleComponent>? = null,

) : ArticleComponent() {
    // Selection state; neither serialized nor part of equality
    @Transient
    var isChecked: Boolean = false

    /**
     * The role is transient and fixed at CELL; because it is declared in the body, data-class
     * equality ignores it.
     */
    @Transient
    override val role: ArticleComponentRoles = ArticleComponentRoles.CELL
}
