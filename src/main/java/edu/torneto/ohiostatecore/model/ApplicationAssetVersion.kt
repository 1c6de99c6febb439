/*
 * Pairs an optional version number with that version's optional asset details.
 */
package edu.torneto.ohiostatecore.model

data class ApplicationAssetVersion(
    val assets: ApplicationAssetDetail? = null,
    val version: Int? = null
)
