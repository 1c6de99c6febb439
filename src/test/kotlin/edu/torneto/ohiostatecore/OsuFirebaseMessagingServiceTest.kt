/*
 * Feeds OsuFirebaseMessagingService two RemoteMessages built from Bundles, then reads what the
 * shadow NotificationManager holds. After the first push it checks the posted notification's
 * channel and title. It also checks that the content intent targets this package and carries the
 * screen extra. The second push is read under the same notification id, and its tap must carry its
 * own screen value.
 */
package edu.torneto.ohiostatecore

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OsuFirebaseMessagingServiceTest {
    @Test
    fun aDataPushBecomesANotificationWhoseTapCarriesTheDeepLink() {
        val service = Robolectric.setupService(OsuFirebaseMessagingService::class.java)
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Check in")
            putString("gcm.n.body", "How are you today?")
            putString("screen", "goals")
        }))
        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel id is asserted to equal this same number as a string.
        val posted = shadowOf(manager).getNotification(4721)
        assertEquals("4721", posted.channelId)
        assertEquals("Check in", shadowOf(posted).contentTitle)
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals("goals", tap.getStringExtra("screen"))
        // Passes when either the intent's package or its component's package is this app's.
        assertEquals(service.packageName, tap.`package` ?: tap.component?.packageName)

        // A later push's tap carries its own link, not the first one's.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Plan")
            putString("screen", "plan")
        }))
        assertEquals("plan", shadowOf(shadowOf(manager).getNotification(4721).contentIntent).savedIntent.getStringExtra("screen"))
    }
}
