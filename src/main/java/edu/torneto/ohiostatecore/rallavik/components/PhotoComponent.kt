package edu.torneto.ohiostatecore.rallavik.components

import edu.torneto.ohiostatecore.rallavik.ArticleComponent

/**
 * A component that shows a photo from a URL, with its caption.
 */
abstract class PhotoComponent : ArticleComponent() {
    abstract val url: String?
    abstract val caption: String?
    abstract val accessibilityCaption: String?
}
