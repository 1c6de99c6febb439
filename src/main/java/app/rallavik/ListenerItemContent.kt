package app.rallavik

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.osu.ui.TypedItem

/**
 * Variant that passes a RallaVikCallbacks instead of a fragment.
 */
class ListenerItemContent(val items: List<Any?>, private val listener: RallaVikCallbacks) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
            // Throws for a null, non-TypedItem or out-of-range element.
            val item = items[index] as TypedItem
            ArticleRow(item, listener)
    }
}
