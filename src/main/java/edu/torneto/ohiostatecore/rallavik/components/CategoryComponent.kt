/*
 * Groups nested article components under an optional title; both are var, so the title and
 * children can be replaced after construction.
 */
package edu.torneto.ohiostatecore.rallavik.components

import edu.torneto.ohiostatecore.rallavik.ArticleComponent
import edu.torneto.ohiostatecore.rallavik.ArticleComponentRoles

data class CategoryComponent (
    override val identifier: String = "",
    override val layout: String = "",

    var title: String? = null,
    var components: List<ArticleComponent>? = null,

    ) : ArticleComponent() {
    /**
     * The role is a transient constant, CATEGORY.
     */
    @Transient
    override val role = ArticleComponentRoles.CATEGORY
}
