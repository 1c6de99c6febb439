package foryou.ui

/**
 * Opens an article from the feed: ContentRow calls openArticle, the list holders' click calls
 * onArticleSelected, each with the article's identifier.
 */
interface ActionsHandler {
    fun openArticle(identifier: String)

    fun onArticleSelected(identifier: String)
}
