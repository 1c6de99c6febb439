package search

import app.search.SearchItem

/**
 * Store of the search keywords that screens offer to the search list.
 */
abstract class SearchKeywordRepository {
    /**
     * Replaces every stored search item of the screen [moduleName] with [items].
     */
    abstract fun replaceSearchItems(items: List<SearchItem>, moduleName: String)
}
