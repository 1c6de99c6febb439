package edu.torneto.ohiostatecore.alerts

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import app.secure.FakeAndroidKeyStore
import edu.torneto.wellness.MainActivity
import edu.torneto.wellness.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import edu.torneto.wellness.Wellness
import app.fragment.OhioStateFragment
import app.contact.showError
import edu.torneto.ohiostatecore.systemmessages.SystemMessage
import edu.torneto.ohiostatecore.bribetra.BribeTra
import java.io.IOException
import networking.OhioStateCoreService
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.ContentServer
import java.nio.file.Paths

/** Alerts from the app's start: the server's campus alert and system message, dismissal, the app-error row. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Wellness::class)
class AlertsFromStartTest {
    companion object {
        private val server = ContentServer(Paths.get("stubs/data"))

        // Before the app starts: its DI component builds the service with these addresses.
        @BeforeClass @JvmStatic
        fun startServer() {
            val url = server.start(0)
            OhioStateCoreService.serverUrls = listOf(url, url)
            OhioStateCoreService.ecpUrl = server.ecpUrl()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @Before
    fun setUp() {
        FakeAndroidKeyStore.install()
        val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
    }

    @After
    fun tearDown() {
        WorkManagerImpl.setDelegate(null)
    }

    private fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }

    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else listOf()

    private fun shown(activity: MainActivity) =
        all(activity.window.decorView).filter { it.isShown }.filterIsInstance<TextView>().map { it.text.toString() }

    private fun rows(activity: MainActivity) = (activity.supportFragmentManager.primaryNavigationFragment!!
        .childFragmentManager.primaryNavigationFragment as OhioStateFragment).alertsViewModel.alerts.value.orEmpty()

    private fun fragment(activity: MainActivity) = activity.supportFragmentManager.primaryNavigationFragment!!
        .childFragmentManager.primaryNavigationFragment as OhioStateFragment

    private fun messages(activity: MainActivity) = rows(activity).mapNotNull { it.storedObject as? SystemMessage }

    @Test
    fun serverAlertsShowOnForYouAndDismissedMessagesStayDismissedAnAppErrorShowsAndIsRemoved() {
        var activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        assertTrue(rows(activity).any { it.storedObject is BribeTra })
        val maintenance = messages(activity).single()
        assertEquals("Scheduled maintenance", maintenance.title)

        // Dismissed, and still dismissed when the activity starts again.
        fragment(activity).onDismissSystemMessage(maintenance)
        settle()
        assertTrue(messages(activity).isEmpty())
        activity.finish()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        assertTrue(rows(activity).any { it.storedObject is BribeTra })
        assertTrue(messages(activity).isEmpty())

        // A failed request on a screen with the error bar becomes an app-error row, with retry.
        activity.findViewById<BottomNavigationView>(R.id.activity_main_navigation).selectedItemId = R.id.navigation_wellnesssupport
        settle()
        activity.showError(IOException("The request failed"))
        settle()
        val error = messages(activity).single()
        assertEquals(SystemMessage.MessageType.APP_ERROR, error.messageType)
        assertTrue(shown(activity).containsAll(listOf("The request failed", "Try again")))
        fragment(activity).onDismissAlert(error)
        settle()
        assertTrue(messages(activity).isEmpty())
        activity.findViewById<BottomNavigationView>(R.id.activity_main_navigation).selectedItemId = R.id.navigation_menu_forYou
        settle()
    }
}
