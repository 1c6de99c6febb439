package edu.torneto.ohiostatecore.rallavik.components

/**
 * A video shown at its own width-to-height ratio.
 */
interface VideoWithAspectRatio {
    val aspectRatio: Float?
}
