/*
 * Models a table article component whose optional child components are themselves article
 * components.
 */
package edu.torneto.ohiostatecore.rallavik.components

import edu.torneto.ohiostatecore.rallavik.ArticleComponent
import edu.torneto.ohiostatecore.rallavik.ArticleComponentRoles

data class TableComponent(
    override val identifier: String = "",
    override val layout: String = "",
    val components: List<ArticleComponent>? = null
) : ArticleComponent() {

    /**
     * The role is always TABLE, and its field is marked transient for serializers that honour it.
     */
    @Transient
    override val role: ArticleComponentRoles = ArticleComponentRoles.TABLE
}
