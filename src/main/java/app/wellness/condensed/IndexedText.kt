/*
 * Pairs a piece of text with an integer index.
 */
package app.wellness.condensed

class IndexedText (
    val index: Int,
    val text: String
)
