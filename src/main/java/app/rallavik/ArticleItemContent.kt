package app.rallavik

import app.osu.ui.TypedItem
import edu.torneto.foryou.module.rallavik.RallaVikArticleDetailFragment

/**
 * Same as FragmentItemContent, but casts to TypedItem and draws ArticleRow with the fragment.
 */
class ArticleItemContent(val items : List<Any?>, private val fragment: RallaVikArticleDetailFragment) : Function4<v.g_2, Int, c0.g_2, Int, Unit> {
    override fun invoke(scope: v.g_2, index: Int, composer: c0.g_2, changed: Int) {
        var dirty = changed
        // Bits 1-3 carry scope state and bits 4-6 index state, and are filled only when the caller
        // left them zero.
        if (changed and 0b1110 == 0) {
            dirty = dirty or if (composer.K(scope)) 0b0100 else 0b0010
        }
        if (changed and 0b0111_0000 == 0) {
            dirty = dirty or if (composer.k(index)) 0b0010_0000 else 0b0001_0000
        }
        if (dirty and 0b10_1101_1011 != 0b1001_0010 || !composer.B()) {
            // Throws for a null, non-TypedItem or out-of-range element.
            val item = items[index] as TypedItem
            // Masking leaves bits 4-6 empty, so the item is always checked.
            var itemDirty = dirty and 0b1110
            if (itemDirty and 0b0111_0000 == 0) {
                itemDirty = itemDirty or if (composer.K(item)) 0b0010_0000 else 0b0001_0000
            }
            if (itemDirty and 0b10_1101_0001 != 0b1001_0000 || !composer.B()) {
                // For example, itemDirty 0b0001_0010 gives 0b10 or 72 = 74.
                item.ArticleRow(fragment, composer, ((itemDirty shr 3) and 0b1110) or 0b01001 * 8)
            } else {
                composer.e()
            }
        } else {
            composer.e()
        }
    }
}
