/*
 * Renders one lazy-list entry by casting the item at the given index to AbstractRow and calling
 * its RenderRow extension with the detail fragment; an entry of any other type makes the cast
 * throw.
 */
package app.rallavik

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.osu.ui.AbstractRow
import edu.torneto.foryou.module.rallavik.RallaVikArticleDetailFragment
import rows.RenderRow

class FragmentItemContent(val items : List<Any?>, private val fragment: RallaVikArticleDetailFragment) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
            val item = items[index] as AbstractRow
            item.RenderRow(fragment)
    }
}
