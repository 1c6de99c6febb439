/*
 * Container component for a link whose target is the URL of the first addition of type "link". A
 * private getter drops that URL's first 21 characters, and the public getters parse the rest as a
 * URI to read its identifier and source query parameters or to look for "content-publisher".
 * fullURL returns the URL unchanged. The companion helper takes a goal id from a goal URL.
 */
package edu.torneto.ohiostatecore.rallavik.components

import android.net.Uri
import app.osu.ui.TypedItem
import edu.torneto.ohiostatecore.rallavik.ArticleComponent
import edu.torneto.ohiostatecore.rallavik.ArticleComponentRoles

data class LinkComponent(
    val articleIdentifier: String?,
    override val identifier: String = "",
    override val layout: String = "",
    override val additions: List<Addition>? = null,
    override val contentDisplay: ContentDisplay? = null,
    override val components: List<ArticleComponent>? = null,
    var collectionDisplay: Boolean = false
): ContainerComponent() {
    @Transient
    override var componentRows: List<TypedItem> = emptyList()
    @Transient
    override val role = ArticleComponentRoles.ARTICLE_LINK

    // Link URL without its leading 21 characters
    private val url: String?
        get() {
            // Null when there is no "link" entry or its URL is shorter than 21 characters.
            return additions?.firstOrNull { it.type == "link" }?.URL?.takeIf { it.length >= 21 }?.let {
                it.substring(
                    21,
                    it.length
                )
            }
        }

    val articleIdentifierFromURL: String?
        get() {
            return url?.let {
                Uri.parse(it).getQueryParameter("identifier")
            }
        }

    val fullURL: String?
        get() {
            return additions?.firstOrNull { it.type == "link" }?.URL
        }

    val source: RallaVikSource
        get() {
            return url?.let {
                val param = Uri.parse(it).getQueryParameter("source")
                // A missing or unmatched source parameter gives null here, and the elvis then
                // turns it into FOR_YOU, as it does when there is no usable link.
                RallaVikSource.values().firstOrNull { source -> source.value == param }
            } ?: RallaVikSource.FOR_YOU
        }

    val isArticle: Boolean
        get() {
            // The marker can appear anywhere after the dropped prefix, and no usable link gives
            // false.
            return url?.let { it.indexOf("content-publisher") >= 0 } ?: false
        }

    companion object {
        fun getGoalId(goalURL: String): String? {
            val startIndex = goalURL.indexOf("add-goal/")
            return if (startIndex >= 0) {
                // Takes everything after the first "add-goal/", so "x/add-goal/42" gives "42", and
                // a URL that ends with the marker gives an empty string.
                goalURL.substring(startIndex + "add-goal/".length, goalURL.length)
            } else {
                null
            }
        }
    }
}
