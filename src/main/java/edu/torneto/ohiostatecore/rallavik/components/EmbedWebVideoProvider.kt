/*
 * Lists the recognized video providers, each with the base embed URL of its player.
 */
package edu.torneto.ohiostatecore.rallavik.components

enum class EmbedWebVideoProvider (val embedLink: String) {
    YOUTUBE("https://www.youtube.com/embed/"),
    VIMEO("https://player.vimeo.com/video/")
}
