/*
 * Groups nested article components into a section, with optional additions and content display
 * settings taken from the parsed payload.
 */
package edu.torneto.ohiostatecore.rallavik.components

import edu.torneto.ohiostatecore.rallavik.ArticleComponent
import edu.torneto.ohiostatecore.rallavik.ArticleComponentRoles

import app.osu.ui.TypedItem

data class SectionComponent(
    override val identifier: String = "",
    override val layout: String = "",
    override val additions: List<Addition>? = null,
    override val contentDisplay: ContentDisplay? = null,
    override val components: List<ArticleComponent>? = null
) : ContainerComponent() {
    /**
     * Not read from input: it starts empty and stays empty until other code assigns the rows built
     * for this section.
     */
    @Transient
    override var componentRows: List<TypedItem> = emptyList()
    @Transient
    override val role: ArticleComponentRoles = ArticleComponentRoles.SECTION
}
