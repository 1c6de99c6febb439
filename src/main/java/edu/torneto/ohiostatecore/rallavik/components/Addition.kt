/*
 * Pairs an optional type string with an optional URL, both defaulting to null.
 */
package edu.torneto.ohiostatecore.rallavik.components

data class Addition(val type: String? = null,
                    val URL: String? = null) {}
