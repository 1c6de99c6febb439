/*
 * Wraps a PlatformLocale and treats the tag string as its identity. Two instances are equal when
 * their tags match, they hash alike, and toString prints the bare tag.
 */
package app.locale

class LanguageTag(
    private val platformLocale: PlatformLocale,
) {

    val languageTag: String
        get() = platformLocale.languageTag

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is LanguageTag) return false
        if (this === other) return true
        return languageTag.equals(other.languageTag)
    }

    override fun hashCode(): Int {
        return languageTag.hashCode()
    }

    override fun toString(): String {
        return languageTag
    }
}
