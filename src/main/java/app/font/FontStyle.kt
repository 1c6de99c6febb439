package app.font

/**
 * Describes the design style of the font.
 *
 */
inline class FontStyle(
        /**
         * Style value: 0 stands for normal and 1 for italic glyphs.
         */
    val value: Int) {

    override fun toString(): String {
        return "${styleName(value)}"
    }

    companion object {
        /**
         * Any value other than 0 or 1 maps to "Invalid" rather than throwing, e.g. styleName(2).
         */
        fun styleName(style: Int) = when {
            FontStyle.sameStyle(style, 0) -> "Normal"
            FontStyle.sameStyle(style, 1) -> "Italic"
            else -> "Invalid"
        }
        fun sameStyle(first: Int, second: Int): Boolean {
            return first == second
        }
    }
}
