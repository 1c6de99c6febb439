/*
 * Renders one lazy-list entry by casting the item at the given index to TypedItem and drawing it
 * with ArticleRow, passing the detail fragment along.
 */
package app.rallavik

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.osu.ui.TypedItem
import edu.torneto.foryou.module.rallavik.RallaVikArticleDetailFragment

class ArticleItemContent(val items : List<Any?>, private val fragment: RallaVikArticleDetailFragment) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
            val item = items[index] as TypedItem
            ArticleRow(item, fragment)
    }
}
