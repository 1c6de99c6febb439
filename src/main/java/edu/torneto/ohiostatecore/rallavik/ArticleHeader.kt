/*
 * Holds a nullable title, subtitle and image URL for an article header.
 */
package edu.torneto.ohiostatecore.rallavik

data class ArticleHeader(
    val title: String?,
    val subtitle: String?,
    val imageURL: String?
)
