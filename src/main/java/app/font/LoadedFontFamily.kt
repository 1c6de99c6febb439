package app.font

/**
 * Font family for a loaded typeface; no typeface is held here.
 *
 */
class LoadedFontFamily  protected constructor() : FontFamily(false) {
    /**
     * Any two instances compare equal, since no typeface or other state is held.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadedFontFamily) return false

        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun toString(): String {
        return "LoadedFontFamily(typeface=${null})"
    }
}
