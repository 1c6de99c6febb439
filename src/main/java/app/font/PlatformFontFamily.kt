package app.font

/**
 * Font family resolved by the platform.
 */
sealed class PlatformFontFamily : FontFamily(true)
