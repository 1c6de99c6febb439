/*
 * Picks the app variant whose package name matches the context's package name, falling back to
 * OHIO_STATE when none matches.
 */
package app.startup

import android.content.Context
import edu.torneto.ohiostatecore.AppNameEnum

class AppName(context: Context) {

    val appName: AppNameEnum

    init {
        val packageName = context.packageName
        //determine app name
        appName = AppNameEnum.values().find { it.packageName == packageName } ?: AppNameEnum.OHIO_STATE
    }
}
