/*
 * Holds one symbol's identifier, title and images; each field has a default, so it can be built
 * with no arguments.
 */
package edu.torneto.wellnessmodule.support

data class WellnessSupportSymbol(
        val identifier: String = "",
        val title: String? = null,
        val symbolImage: String? = null,
        val ohioStateImage: String? = null
)
