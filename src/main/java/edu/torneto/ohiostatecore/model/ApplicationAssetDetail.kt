/*
 * Groups an optional list of campus video strings with optional image settings.
 */
package edu.torneto.ohiostatecore.model

data class ApplicationAssetDetail(
    val campusVideo: List<String>? = null,
    val images: ApplicationAssetImages? = null
)
