/*
 * Groups an introduction screen's optional title, heading, body and image strings, each null by
 * default.
 */
package edu.torneto.ohiostatecore.authentication

data class AlumniAuthIntroduction constructor(
    val title: String? = null,
    val heading: String? = null,
    val body: String? = null,
    val images: List<String>? = null
)
