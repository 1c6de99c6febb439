package edu.torneto.wellnessmodule.goals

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

/** Goals from the app's start: enable one in Manage Goals, then tick it on the day page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Wellness::class)
class GoalsFromStartTest {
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

    private fun clickText(activity: MainActivity, text: String) {
        var view: View = all(activity.window.decorView).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == text }
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        settle()
    }

    @Test
    fun aGoalEnabledInManageShowsOnTheDayPageWhereTickingCompletesIt() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.activity_main_navigation).selectedItemId = R.id.navigation_wellnessgoals
        settle()
        // No goal is enabled yet: the page offers the manage screen, which lists the server's goals.
        clickText(activity, "Manage Goals")
        val walk = all(activity.window.decorView).filterIsInstance<CompoundButton>().filter { it.isShown }
        assertEquals(2, walk.size)
        walk.first().performClick()
        settle()

        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertTrue(shown(activity).containsAll(listOf("Daily", "0/1", "Walk for 20 minutes")))
        clickText(activity, "Walk for 20 minutes")
        assertTrue(shown(activity).contains("1/1"))
    }
}
