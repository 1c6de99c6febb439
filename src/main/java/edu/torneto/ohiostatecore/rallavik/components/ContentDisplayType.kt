package edu.torneto.ohiostatecore.rallavik.components

/**
 * Defines various ways to show the results from Content Publisher articles
 */
enum class ContentDisplayType {
    /**
     * getType matches these names ignoring case, so renaming a constant changes which strings are
     * accepted.
     */
    COLLECTION,
    HORIZONTAL_STACK,
    NONE
}
