/*
 * Holds a nullable excerpt and thumbnail URL as article metadata.
 */
package edu.torneto.ohiostatecore.rallavik

data class ArticleMetaData(
    val excerpt: String?,
    val thumbnailURL: String?
)
