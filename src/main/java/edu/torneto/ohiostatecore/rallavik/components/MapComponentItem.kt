/*
 * One extra map point: string coordinates and an optional caption.
 */
package edu.torneto.ohiostatecore.rallavik.components

data class MapComponentItem(
    val latitude: String? = null,
    val longitude: String? = null,
    val caption: String? = null
)
