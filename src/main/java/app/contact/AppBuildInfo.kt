package app.contact

/**
 * Holds the package name with its numeric and display versions. Equality compares all three.
 */
data class AppBuildInfo(
        val packageName: String,
        val versionCode: Long,
        val versionName: String
)
