/*
 * Base for components that hold child components, additions, display rows and a content display.
 */
package edu.torneto.ohiostatecore.rallavik.components

import edu.torneto.ohiostatecore.rallavik.ArticleComponent
import app.osu.ui.TypedItem

abstract class ContainerComponent : ArticleComponent() {
    abstract val contentDisplay: ContentDisplay?
    abstract val additions: List<Addition>?

    abstract var componentRows: List<TypedItem>
    /**
     * This is recomputed on each read: it is true only when contentDisplay is not null and its
     * getType() returns COLLECTION, and a null display gives false.
     */
    val isCollectionDisplay : Boolean
    get() = this.contentDisplay?.getType() == ContentDisplayType.COLLECTION
    abstract val components: List<ArticleComponent>?

}
