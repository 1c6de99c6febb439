/*
 * Describes an embedded web video whose url is read from the JSON key URL, and derives from that
 * url the video id, the provider and the iframe fullscreen attributes for that provider.
 */
package edu.torneto.ohiostatecore.rallavik.components

import edu.torneto.ohiostatecore.rallavik.ArticleComponent
import edu.torneto.ohiostatecore.rallavik.ArticleComponentRoles

import com.squareup.moshi.Json

data class EmbedWebVideoComponent (
    override val identifier: String = "",
    override val layout: String = "",
    override val aspectRatio: Float? = null,
    @Json(name = "URL")
    val url: String? = null,
    val caption: String? = null,
    val accessibilityCaption: String? = null
) : ArticleComponent(), VideoWithAspectRatio {
    @Transient
    override val role: ArticleComponentRoles = ArticleComponentRoles.EMBED_WEB_VIDEO

    // The video id is the last path segment of the URL.
    val videoId: String?
        get() = url?.substring(url.lastIndexOf('/') + 1)

    val videoProvider: EmbedWebVideoProvider?
        get() {
            if (url?.contains("vimeo.com") == true) return EmbedWebVideoProvider.VIMEO
            if (url?.contains("youtube.com") == true || url?.contains("youtu.be") == true) return EmbedWebVideoProvider.YOUTUBE
            return null
        }

    /**
     * Gives an empty string when no provider is recognized.
     */
    val videoProviderFeatures: String
        get() = videoProvider?.let { provider ->
            when (provider) {
                EmbedWebVideoProvider.YOUTUBE -> {
                    "allowfullscreen"
                }
                EmbedWebVideoProvider.VIMEO -> {
                    "webkitallowfullscreen mozallowfullscreen allowfullscreen"
                }
            }
        } ?: ""
}
