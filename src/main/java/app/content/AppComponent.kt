package app.content

import android.content.Context
import app.contact.OSUDateFormat
import app.osu.core.AppModule
import app.osu.core.CoreModule
import app.startup.AppName
import appinfo.OsuDateFormat
import javax.inject.Provider
import preferences.DataStoreModule

/**
 * The dependencies a broadcast receiver builds by hand where injection doesn't reach (the reboot
 * receiver): the date format over the stored preferences and the app name, as the application
 * component provides it.
 */
class AppComponent(
    coreModule: CoreModule,
    appModule: AppModule,
    dataStoreModule: DataStoreModule,
    context: Context,
    unused: Any?
) {
    val osuDateFormatProvider: Provider<OSUDateFormat> = Provider {
        OsuDateFormat(
            app.di.DataStoreModule.providePreferencesRepository(dataStoreModule, context.applicationContext),
            AppName(context.applicationContext)
        )
    }
}
