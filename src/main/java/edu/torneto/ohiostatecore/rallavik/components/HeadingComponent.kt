/*
 * Article component with optional heading text; identifier and layout default to empty strings,
 * and its role is always HEADING.
 */
package edu.torneto.ohiostatecore.rallavik.components

import edu.torneto.ohiostatecore.rallavik.ArticleComponent
import edu.torneto.ohiostatecore.rallavik.ArticleComponentRoles

data class HeadingComponent(
    override val identifier: String = "",
    override val layout: String = "",
    val text: String? = null
): ArticleComponent() {
    @Transient
    override val role = ArticleComponentRoles.HEADING
}
