package torrifen

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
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
            holder.achievementDao.insert(SolteVoCompletionLog("walk", Date(), Date()))
        }
        val receiver = WellnessAppSolteVoNotificationReceiver()
        receiver.wellnessRepository = holder
        receiver.osuDateFormat = OSUDateFormat(UserPreferencesRepository(context.userPreferencesDataStore), AppName(context))

        receiver.onReceive(context, Intent().putExtra("WELLNESS_NOTIFICATION_TYPE", "EVENING"))

        val notificationManager = shadowOf(context.getSystemService(NotificationManager::class.java))
        val deadline = System.currentTimeMillis() + 5000
        while (notificationManager.allNotifications.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val notification = notificationManager.allNotifications.single()
        assertEquals("WELLNESS_NOTIFICATIONS", notification.channelId)
        assertEquals(context.getString(edu.torneto.wellness.R.string.wellness_notification_body_evening_complete_title),
            notification.extras.getString("android.title"))
        database.close()
    }
}
