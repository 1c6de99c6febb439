/*
 * Starts the app through StartedAppTest to check the tab bar, deep links and the alert scheduler.
 * The first test opens For You, then a goals link whose screen must survive tab switches, then the
 * support-article link without a payload. The second drives MainActivity's lifecycle through
 * pause, stop and restart. It reads OhioStateCoreActivity's private scheduler field by reflection
 * to see that it is running again.
 */
package edu.torneto.wellness

import activity.OhioStateCoreActivity
import android.content.Intent
import android.net.Uri
import android.widget.CompoundButton
import edu.torneto.foryou.module.foryou.ForYouCollectionFragment
import edu.torneto.wellnessmodule.goals.manage.WellnessManageGoalsFragment
import edu.torneto.wellnessmodule.support.WellnessSupportArticleDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import java.util.concurrent.ScheduledExecutorService

/** The app's start: Wellness, then MainActivity with its tabs, each keeping its own back stack. */
class AppStartTest : StartedAppTest() {
    @Test
    fun startsOnForYouAndADeepLinkOpensItsScreen() {
        val activity = start()
        // Five items in the bottom navigation menu.
        assertEquals(5, activity.tabs().menu.size())
        assertEquals(R.id.navigation_menu_forYou, activity.tabs().selectedItemId)
        assertTrue(activity.shown() is ForYouCollectionFragment)

        // A deep link opens its screen in its tab, which keeps it across tab switches.
        activity.finish()
        // The screen query parameter names the destination, and the app selects its tab.
        val linked = start(Intent(Intent.ACTION_VIEW, Uri.parse("ohiostate://open?screen=manageWellnessGoals")))
        assertEquals(R.id.navigation_wellnessgoals, linked.tabs().selectedItemId)
        assertTrue(linked.shown() is WellnessManageGoalsFragment)
        // It fetches the server's goals itself.
        assertEquals(2, views(linked.window.decorView).count { it is CompoundButton && it.isShown })

        linked.tabs().selectedItemId = R.id.navigation_menu_forYou
        settle()
        assertTrue(linked.shown() is ForYouCollectionFragment)
        linked.tabs().selectedItemId = R.id.navigation_wellnessgoals
        settle()
        assertTrue(linked.shown() is WellnessManageGoalsFragment)

        // The support article's route without a payload shows the bundled landing article.
        linked.finish()
        val landing = start(Intent(Intent.ACTION_VIEW, Uri.parse("ohiostate://open?screen=wellnessSupportArticle")))
        assertEquals("Wellness Support", (landing.shown() as WellnessSupportArticleDetailFragment).viewModel.articleFlow.value?.title)
    }

    @Test
    fun alertsRefreshOnScheduleAgainWhenTheAppComesBack() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.pause().stop().restart().start().resume()
        // Reflection reads the field by its declared name, so renaming it makes this test throw
        // NoSuchFieldException.
        val scheduler = OhioStateCoreActivity::class.java.getDeclaredField("scheduler")
            .apply { isAccessible = true }.get(controller.get()) as ScheduledExecutorService?
        assertFalse(scheduler?.isShutdown ?: true)
        // Ends the activity, to leave nothing running for later tests.
        controller.pause().stop().destroy()
    }
}
