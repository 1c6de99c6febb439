/*
 * Handles the wellness reminder toggle broadcast by reading the checked flag from the intent.
 * Then, on the IO dispatcher inside the activity's lifecycle scope, it either logs an enable event
 * and schedules daily notifications, or logs a disable event, disables the reboot receiver
 * component and cancels the morning and evening alarms. In both cases the flag is then saved to
 * user preferences.
 */
package app.di2

import android.app.AlarmManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.lifecycle.lifecycleScope
import app.content.DefaultSectionCache
import edu.torneto.ohiostatecore.analytics.AnalyticsEventName
import edu.torneto.ohiostatecore.utility.OhioStateBroadcast
import edu.torneto.wellness.MainActivity
import edu.torneto.wellness.notifications.WellnessRebootReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLogger

class WellnessNotificationToggleReceiver(private val activity: MainActivity) :
    BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // A missing extra reads as false, so such a broadcast takes the disable path.
        val isChecked = intent.getBooleanExtra(OhioStateBroadcast.LOCATION_NOTIFICATION_IS_CHECKED.key, false)

        AppLogger.d("wellness scheduled with isChecked: $isChecked")
        // The work runs off the main thread and is cancelled along with the activity's lifecycle.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val sectionCache = DefaultSectionCache()
            if (isChecked) {
                activity.analyticsTracker.logEvent(AnalyticsEventName.ENABLED_WELLNESS_GOAL_REMINDER_NOTIFICATION)
                sectionCache.scheduleDailyNotifications(activity.osuDateFormat, activity.applicationContext)
            } else {
                activity.analyticsTracker.logEvent(AnalyticsEventName.DISABLED_WELLNESS_GOAL_REMINDER_NOTIFICATION)
                val appContext = activity.applicationContext
                val receiver = ComponentName(appContext, WellnessRebootReceiver::class.java)
                // A disabled component receives no broadcasts, so the reboot receiver stops
                // running; DONT_KILL_APP leaves the running app alive.
                appContext.packageManager.setComponentEnabledSetting(
                    receiver,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                // Cancel both the morning and the evening reminder alarms
                val morningKey = OhioStateBroadcast.WELLNESS_NOTIFICATION_ALARM_MORNING.key
                val morningAlarmManager = appContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // AlarmManager.cancel removes alarms whose intent matches the pending intent
                // passed in; the key and label pair picks which one.
                morningAlarmManager.cancel(sectionCache.getAlarmPendingIntent(appContext, morningKey, "MORNING"))
                val eveningKey = OhioStateBroadcast.WELLNESS_NOTIFICATION_ALARM_EVENING.key
                val eveningAlarmManager = appContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                eveningAlarmManager.cancel(sectionCache.getAlarmPendingIntent(appContext, eveningKey, "EVENING"))
            }

            // Saved last, after the alarms are handled, whatever the flag's value.
            val preferenceKey = booleanPreferencesKey("WELLNESS_NOTIFICATION_ID_1")
            activity.userPreferencesRepository.putPreference(preferenceKey, isChecked)
        }
    }

}
