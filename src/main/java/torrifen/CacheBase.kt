package torrifen

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import app.contact.OSUDateFormat
import edu.torneto.ohiostatecore.model.TimeZoneEnum
import edu.torneto.ohiostatecore.utility.OhioStateBroadcast
import edu.torneto.wellness.notifications.WellnessAppSolteVoNotificationReceiver
import edu.torneto.wellness.notifications.WellnessRebootReceiver
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Schedules the daily goal reminders: a morning and an evening alarm, each broadcast to
 * WellnessAppSolteVoNotificationReceiver with its type.
 */
abstract class CacheBase {

    /**
     * Turns the reminders on: the reboot receiver is enabled so the alarms come back after a
     * restart, then both alarms are set.
     */
    fun scheduleDailyNotifications(osuDateFormat: OSUDateFormat, context: Context) {
        context.packageManager.setComponentEnabledSetting(
            ComponentName(context, WellnessRebootReceiver::class.java),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
        rescheduleNotifications(osuDateFormat, context)
    }

    fun rescheduleNotifications(osuDateFormat: OSUDateFormat, context: Context) {
        scheduleAlarm(osuDateFormat, context, OhioStateBroadcast.WELLNESS_NOTIFICATION_ALARM_MORNING.key, "MORNING", 9)
        scheduleAlarm(osuDateFormat, context, OhioStateBroadcast.WELLNESS_NOTIFICATION_ALARM_EVENING.key, "EVENING", 20)
    }

    /**
     * The same key and type give an equal PendingIntent, so AlarmManager.cancel finds the alarm.
     */
    fun getAlarmPendingIntent(context: Context, key: String, type: String): PendingIntent {
        val intent = Intent(context, WellnessAppSolteVoNotificationReceiver::class.java)
            .setAction(key)
            .putExtra("WELLNESS_NOTIFICATION_TYPE", type)
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    private fun scheduleAlarm(osuDateFormat: OSUDateFormat, context: Context, key: String, type: String, hourOfDay: Int) {
        val time = if (osuDateFormat.timeZone == TimeZoneEnum.EST) {
            Calendar.getInstance(TimeZone.getTimeZone("America/New_York"), Locale.US)
        } else {
            Calendar.getInstance()
        }
        time.set(Calendar.HOUR_OF_DAY, hourOfDay)
        time.set(Calendar.MINUTE, 0)
        time.set(Calendar.SECOND, 0)
        time.set(Calendar.MILLISECOND, 0)
        // An hour already past today starts tomorrow.
        if (time.timeInMillis <= System.currentTimeMillis()) {
            time.add(Calendar.DAY_OF_YEAR, 1)
        }
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.setInexactRepeating(
            AlarmManager.RTC_WAKEUP,
            time.timeInMillis,
            AlarmManager.INTERVAL_DAY,
            getAlarmPendingIntent(context, key, type)
        )
    }
}
