/*
 * Base for article components that carry a role, an identifier and a layout string, and turns that
 * string into a ComponentLayout.
 */
package edu.torneto.ohiostatecore.rallavik

abstract class ArticleComponent {
    abstract val role: ArticleComponentRoles
    abstract val identifier: String
    abstract val layout: String
    /**
     * Recomputed on each read by matching layout against each entry's layout string in turn; any
     * value that matches none of them falls back to UNKNOWN.
     */
    val componentLayout: RallaVikArticle.ComponentLayout
        get() =
            when (layout) {
                RallaVikArticle.ComponentLayout.GOAL.layout -> {
                    RallaVikArticle.ComponentLayout.GOAL
                }
                RallaVikArticle.ComponentLayout.ICON.layout -> {
                    RallaVikArticle.ComponentLayout.ICON
                }
                RallaVikArticle.ComponentLayout.APP.layout -> {
                    RallaVikArticle.ComponentLayout.APP
                }
                RallaVikArticle.ComponentLayout.THUMBNAIL.layout -> {
                    RallaVikArticle.ComponentLayout.THUMBNAIL
                }
                RallaVikArticle.ComponentLayout.UNKNOWN.layout -> {
                    RallaVikArticle.ComponentLayout.UNKNOWN
                }
                else -> {
                    RallaVikArticle.ComponentLayout.UNKNOWN
                }
            }
}
