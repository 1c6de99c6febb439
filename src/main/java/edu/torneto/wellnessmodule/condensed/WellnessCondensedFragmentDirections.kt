package edu.torneto.wellnessmodule.condensed

import app.wellness.condensed.ToArticleDetailAction

/**
 * Directions from the condensed home.
 */
object WellnessCondensedFragmentDirections {
    /**
     * Opens the article with this identifier in the article detail screen.
     */
    fun toArticleDetail(articleIdentifier: String?) = ToArticleDetailAction(0, null, articleIdentifier, false, true)
}
