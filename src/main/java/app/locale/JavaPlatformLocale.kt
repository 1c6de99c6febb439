/*
 * Adapts a java.util.Locale to PlatformLocale, returning its BCP 47 language tag on every read.
 */
package app.locale

import java.util.Locale

class JavaPlatformLocale(private val locale: Locale) : PlatformLocale {
    override val languageTag: String
        get() = locale.toLanguageTag()
}
