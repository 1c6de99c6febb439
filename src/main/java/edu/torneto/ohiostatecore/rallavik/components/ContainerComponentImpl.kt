/*
 * Holds a container component's parsed data, with every constructor property defaulting to empty
 * or null; the role is fixed and the row list is set after construction.
 */
package edu.torneto.ohiostatecore.rallavik.components

import app.osu.ui.TypedItem
import edu.torneto.ohiostatecore.rallavik.ArticleComponent
import edu.torneto.ohiostatecore.rallavik.ArticleComponentRoles

data class ContainerComponentImpl(
    override val identifier: String = "",
    override val layout: String = "",
    override val additions: List<Addition>? = null,
    override val contentDisplay: ContentDisplay? = null,
    override val components: List<ArticleComponent>? = null,
) : ContainerComponent() {
    /**
     * Transient, so the fixed CONTAINER role is kept out of serialized data.
     */
    @Transient
    override val role = ArticleComponentRoles.CONTAINER

    /**
     * Starts empty and can be reassigned; as a body property it is left out of the data class's
     * equals, hashCode and copy.
     */
    @Transient
    override var componentRows: List<TypedItem> = listOf()
}
