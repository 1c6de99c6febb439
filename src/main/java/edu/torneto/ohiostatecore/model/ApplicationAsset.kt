/*
 * Wraps an optional list of asset versions; versionNumber is fixed at 2.
 */
package edu.torneto.ohiostatecore.model

data class ApplicationAsset(
    val versions: List<ApplicationAssetVersion>? = null
) {
    companion object {
        const val versionNumber = 2
    }
}
