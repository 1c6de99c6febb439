package app.font

/**
 * The platform's default font family.
 */
class DefaultFontFamily : PlatformFontFamily()
