package app.rallavik

import app.osu.ui.AbstractRow
import edu.torneto.foryou.module.rallavik.RallaVikArticleDetailFragment
import rows.RenderRow

/**
 * Renders one AbstractRow per index from items.
 */
class FragmentItemContent(val items : List<Any?>, private val fragment: RallaVikArticleDetailFragment) : Function4<v.g_2, Int, c0.g_2, Int, Unit> {
    override fun invoke(scope: v.g_2, index: Int, composer: c0.g_2, changed: Int) {
        var dirty = changed
        // Bits 1-3 of changed hold the scope state and bits 4-6 the index state. Each is filled
        // from the composer only when zero.
        if (changed and 0b1110 == 0) {
            dirty = dirty or if (composer.K(scope)) 0b0100 else 0b0010
        }
        if (changed and 0b0111_0000 == 0) {
            dirty = dirty or if (composer.k(index)) 0b0010_0000 else 0b0001_0000
        }
        if (dirty and 0b10_1101_1011 != 0b1001_0010 || !composer.B()) {
            // A null element, one that is not an AbstractRow, or an index outside items throws
            // here.
            val item = items[index] as AbstractRow
            // Only the scope bits are kept, so bits 4-6 are always zero and the item is always
            // checked below.
            var itemDirty = dirty and 0b1110
            if (itemDirty and 0b0111_0000 == 0) {
                itemDirty = itemDirty or if (composer.K(item)) 0b0010_0000 else 0b0001_0000
            }
            if (itemDirty and 0b10_1101_0001 != 0b1001_0000 || !composer.B()) {
                // Item bits 4-6 move down to bits 1-3, and 0b01001 * 8 = 72 is OR-ed in. For
                // example itemDirty 0b0010_0100 gives 0b100 or 72 = 76.
                item.RenderRow(fragment, composer, ((itemDirty shr 3) and 0b1110) or 0b01001 * 8)
            } else {
                composer.e()
            }
        } else {
            composer.e()
        }
    }
}
