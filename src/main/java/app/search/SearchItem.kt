package app.search

/**
 * One search keyword row of the `search_keywords` table.
 */
data class SearchItem(
    var key: String = "",
    val extra: String,
    val description: String? = null,
    val id: String? = null,
    val analyticsId: String,
    val searchViewHeader: String,
    val searchViewType: Int,
    val priority: Int,
)
