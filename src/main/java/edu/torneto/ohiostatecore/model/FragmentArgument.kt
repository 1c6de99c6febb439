/*
 * Enumerates fragment argument keys for authentication, articles, dates, deep links and scroll
 * offset.
 */
package edu.torneto.ohiostatecore.model

enum class FragmentArgument {
    AUTHENTICATION_CODE, AUTHENTICATION_MESSAGE, CONTENT_PUBLISHER_ARTICLE_IDENTIFIER,
    CONTENT_PUBLISHER_ARTICLE_IS_SHAREABLE, CLASS_SEARCH, DATE, DEEP_LINK, PARKING_GARAGE_NAME,
    RECYCLERVIEW_VERTICAL_SCROLL_OFFSET
}
