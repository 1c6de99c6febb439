package edu.torneto.wellness

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.work.impl.WorkManagerImpl
import app.secure.FakeAndroidKeyStore
import com.google.android.material.bottomnavigation.BottomNavigationView
import edu.torneto.foryou.module.foryou.ForYouCollectionFragment
import edu.torneto.wellnessmodule.goals.manage.WellnessManageGoalsFragment
import networking.OhioStateCoreService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import stubs.ContentServer
import java.nio.file.Paths

/** The app's start: Wellness, then MainActivity with its tabs, each keeping its own back stack. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Wellness::class)
class AppStartTest {
    private val server = ContentServer(Paths.get("stubs/data"))

    @Before
    fun setUp() {
        val url = server.start(0)
        OhioStateCoreService.serverUrls = listOf(url, url)
        OhioStateCoreService.ecpUrl = server.ecpUrl()
        FakeAndroidKeyStore.install()
    }

    @After
    fun tearDown() {
        server.stop()
        // Each test starts the app again in this process; Wellness initializes WorkManager anew.
        WorkManagerImpl.setDelegate(null)
    }

    private fun start(intent: Intent = Intent(Intent.ACTION_MAIN)): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also {
            shadowOf(Looper.getMainLooper()).idle()
        }

    private fun MainActivity.shown(): Fragment? =
        supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    private fun MainActivity.tabs() = findViewById<BottomNavigationView>(R.id.activity_main_navigation)

    @Test
    fun startsOnForYouAndADeepLinkOpensItsScreen() {
        val activity = start()
        assertEquals(5, activity.tabs().menu.size())
        assertEquals(R.id.navigation_menu_forYou, activity.tabs().selectedItemId)
        assertTrue(activity.shown() is ForYouCollectionFragment)

        // A deep link opens its screen in its tab, which keeps it across tab switches.
        activity.finish()
        val linked = start(Intent(Intent.ACTION_VIEW, Uri.parse("ohiostate://open?screen=manageWellnessGoals")))
        assertEquals(R.id.navigation_wellnessgoals, linked.tabs().selectedItemId)
        assertTrue(linked.shown() is WellnessManageGoalsFragment)

        linked.tabs().selectedItemId = R.id.navigation_menu_forYou
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(linked.shown() is ForYouCollectionFragment)
        linked.tabs().selectedItemId = R.id.navigation_wellnessgoals
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(linked.shown() is WellnessManageGoalsFragment)
    }
}
