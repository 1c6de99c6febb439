/*
 * Holds an article's title text plus an optional format string, with the role always reported as
 * ARTICLE_TITLE.
 */
package edu.torneto.ohiostatecore.rallavik.components

import edu.torneto.ohiostatecore.rallavik.ArticleComponentRoles

data class ArticleTitleComponent(override val identifier: String = "",
                                 override val layout: String = "",
                                 override val text: String? = null,
                                 val format: String? = null) : TextComponent() {
    @Transient
    override val role: ArticleComponentRoles = ArticleComponentRoles.ARTICLE_TITLE

}
