package app.font

/**
 * Base class of the font families used for displaying text.
 */
sealed class FontFamily(synchronousLoad: Boolean) {
    companion object {
        /**
         * Always null; typed FontFamily? so it can fill nullable family parameters.
         */
        val NULL_FAMILY: FontFamily?  = null

        val DEFAULT_FAMILY: PlatformFontFamily  = DefaultFontFamily()

        /**
         * FontFamily for **sans-serif**
         */
        val SANS_SERIF: NamedFontFamily = NamedFontFamily("sans-serif")

        /**
         * FontFamily for **monospace**
         */
        val MONOSPACE: NamedFontFamily = NamedFontFamily("monospace")
    }
}
