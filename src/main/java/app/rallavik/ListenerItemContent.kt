package app.rallavik

import app.osu.ui.TypedItem

/**
 * Variant that passes a RallaVikCallbacks instead of a fragment. flags supplies bits 4-6
 * of the row's changed value.
 */
class ListenerItemContent(val items: List<Any?>, private val listener: RallaVikCallbacks, private val flags: Int) : Function4<v.g_2, Int, c0.g_2, Int, Unit> {
    override fun invoke(scope: v.g_2, index: Int, composer: c0.g_2, changed: Int) {
        var dirty = changed
        // Bits 1-3 are scope and bits 4-6 index, filled only when zero.
        if (changed and 0b1110 == 0) {
            dirty = dirty or if (composer.K(scope)) 0b0100 else 0b0010
        }
        if (changed and 0b0111_0000 == 0) {
            dirty = dirty or if (composer.k(index)) 0b0010_0000 else 0b0001_0000
        }
        if (dirty and 0b10_1101_1011 != 0b1001_0010 || !composer.B()) {
            // Throws for a null, non-TypedItem or out-of-range element.
            val item = items[index] as TypedItem
            var itemDirty = dirty and 0b1110
            if (itemDirty and 0b0111_0000 == 0) {
                itemDirty = itemDirty or if (composer.K(item)) 0b0010_0000 else 0b0001_0000
            }
            if (itemDirty and 0b10_1101_0001 != 0b1001_0000 || !composer.B()) {
                // Item bits 4-6 shift down to 1-3, bit 3 (8) is set, and flags bits 4-6 pass
                // through. For example itemDirty 0b0010_0000 with flags 0b0011_0000 gives 0b100 or
                // 8 or 48 = 60.
                item.ArticleRow(listener, composer, ((itemDirty shr 3) and 0b1110) or 8 or (flags and 0b0111_0000))
            } else {
                composer.e()
            }
        } else {
            composer.e()
        }
    }
}
