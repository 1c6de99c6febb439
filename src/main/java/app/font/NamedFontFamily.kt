package app.font

/**
 * Font family referenced by its name.
 */
class NamedFontFamily(val name: String) : PlatformFontFamily()
