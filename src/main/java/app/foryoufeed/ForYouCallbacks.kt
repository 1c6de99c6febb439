package app.foryoufeed

import foryou.ui.ActionsHandler

/**
 * The feed's article taps: a row's or a list item's article opens through onArticleClicked.
 */
interface ForYouCallbacks : ActionsHandler {
    fun onArticleClicked(articleLink: String?)

    override fun openArticle(identifier: String) = onArticleClicked(identifier)

    override fun onArticleSelected(identifier: String) = onArticleClicked(identifier)
}
