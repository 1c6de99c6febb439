package edu.torneto.ohiostatecore.rallavik.components

import edu.torneto.ohiostatecore.rallavik.ArticleComponent

/**
 * A component that shows a piece of text.
 */
abstract class TextComponent : ArticleComponent() {
    abstract val text: String?
}
