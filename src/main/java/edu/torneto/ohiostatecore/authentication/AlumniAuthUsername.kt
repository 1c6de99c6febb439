/*
 * Holds an optional title and username prompt, both null by default.
 */
package edu.torneto.ohiostatecore.authentication

data class AlumniAuthUsername(
    val title: String? = null,
    val usernamePrompt: String? = null,
)
