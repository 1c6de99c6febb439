package app.contact

import edu.torneto.ohiostatecore.AppNameEnum

/**
 * Holds the package name with its numeric and display versions. Equality compares all three.
 */
data class AppBuildInfo(
        val packageName: String,
        val versionCode: Long,
        val versionName: String
) {
    val buildNumber: Int get() = versionCode.toInt()

    /** The app's AppNameEnum name, found by package name as AppName does. */
    val appName: String
        get() = (AppNameEnum.values().find { it.packageName == packageName } ?: AppNameEnum.OHIO_STATE).name
}
