/*
 * Holds one optional string, individualImagesBaseUrl, for the asset images.
 */
package edu.torneto.ohiostatecore.model

data class ApplicationAssetImages(
    val individualImagesBaseUrl: String? = null
)
