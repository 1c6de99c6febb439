/*
 * Reschedules notifications once the device finishes booting. It ignores every other broadcast
 * action. It then builds an AppComponent by hand to get the date formatter, and passes it to a new
 * DefaultSectionCache to reschedule.
 */
package edu.torneto.wellness.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.content.AppComponent
import app.content.DefaultSectionCache
import app.contact.OSUDateFormat
import app.osu.core.AppModule
import app.osu.core.CoreModule
import torrifen.CacheBase
import preferences.DataStoreModule

class WellnessRebootReceiver : BroadcastReceiver() {

    lateinit var osuDateFormat: OSUDateFormat

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != "android.intent.action.BOOT_COMPLETED") return

        // A new component is built on each boot broadcast; only its date-format provider is used.
        osuDateFormat = AppComponent(
                CoreModule(),
                AppModule(),
                DataStoreModule(),
                context,
                null
        ).osuDateFormatProvider.get()
        val cache: CacheBase = DefaultSectionCache()
        cache.rescheduleNotifications(osuDateFormat, context)
    }
}
