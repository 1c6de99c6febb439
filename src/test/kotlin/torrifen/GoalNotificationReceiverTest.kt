/*
 * Checks that WellnessAppSolteVoNotificationReceiver handles an EVENING alarm on a day when the
 * one enabled goal already has a completion log. It must post exactly one notification, on channel
 * WELLNESS_NOTIFICATIONS, titled with the evening-complete string. The receiver's repository and
 * date format are set by hand, then the receiver is registered for GOAL_ALARM. The alarm goes out
 * as an ordered broadcast whose final receiver counts the posted notifications, and the test pumps
 * the main looper until that count arrives or 5 s pass.
 */
package torrifen

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.contact.OSUDateFormat
import app.startup.AppName
import app.wellness.SolteVoCompletionLog
import app.wellness.SolteVoEnabled
import app.wellness.db.WellnessDaoHolder
import edu.torneto.wellness.notifications.WellnessAppSolteVoNotificationReceiver
import edu.torneto.wellnessmodule.goals.SolteVo
import edu.torneto.wellnessmodule.room.WellnessAppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import preferences.UserPreferencesRepository
import preferences.userPreferencesDataStore
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class GoalNotificationReceiverTest {
    @Test
    fun eveningAlarmPostsTheCompletedNoticeOnTheWellnessChannel() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val database = Room.inMemoryDatabaseBuilder(context, WellnessAppDatabase::class.java).allowMainThreadQueries().build()
        val holder = WellnessDaoHolder(database)
        runBlocking {
            holder.planDao.insertGoal(SolteVo(goalId = "walk", name = "Walk"))
            holder.insert(SolteVoEnabled(goalId = "walk"))
            // The completion log is dated now, so it falls on the same day the receiver checks.
            holder.achievementDao.insert(SolteVoCompletionLog("walk", Date(), Date()))
        }
        val receiver = WellnessAppSolteVoNotificationReceiver()
        // Both fields are set before registration because onReceive reads them once the broadcast
        // arrives.
        receiver.wellnessRepository = holder
        receiver.osuDateFormat = OSUDateFormat(UserPreferencesRepository(context.userPreferencesDataStore), AppName(context))

        // Robolectric's shadow of NotificationManager records posted notifications so they can be
        // inspected.
        val notificationManager = shadowOf(context.getSystemService(NotificationManager::class.java))
        // Delivered as a broadcast, whose end (the final receiver) waits for the posted notice.
        var postedWhenTheBroadcastEnded: Int? = null
        val broadcastEnded = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                postedWhenTheBroadcastEnded = notificationManager.allNotifications.size
            }
        }
        // Apps targeting Android 14 or later must pass an export flag here, and NOT_EXPORTED
        // limits delivery to this app's own broadcasts.
        context.registerReceiver(receiver, IntentFilter("GOAL_ALARM"), Context.RECEIVER_NOT_EXPORTED)
        // The registered receiver runs first and broadcastEnded runs last as result receiver. The
        // null scheduler puts it on the main thread, with initial code 0 and no data or extras.
        context.sendOrderedBroadcast(Intent("GOAL_ALARM").putExtra("WELLNESS_NOTIFICATION_TYPE", "EVENING"),
            null, broadcastEnded, null, 0, null, null)
        val deadline = System.currentTimeMillis() + 5000
        // Idles the main looper every 20 ms for up to 5 s, so that main-thread work and the result
        // receiver get to run. The sleep gives other threads time between idles.
        while (postedWhenTheBroadcastEnded == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // A count of 1 means the notice was posted before the broadcast ended. null means the loop
        // timed out.
        assertEquals(1, postedWhenTheBroadcastEnded)
        val notification = notificationManager.allNotifications.single()
        assertEquals("WELLNESS_NOTIFICATIONS", notification.channelId)
        // "android.title" is the key of Notification.EXTRA_TITLE.
        assertEquals(context.getString(edu.torneto.wellness.R.string.wellness_notification_body_evening_complete_title),
            notification.extras.getString("android.title"))
        database.close()
    }
}
