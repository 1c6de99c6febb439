package edu.torneto.wellnessmodule.goals

import android.widget.CompoundButton
import edu.torneto.wellness.R
import edu.torneto.wellness.StartedAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Goals from the app's start: enable one in Manage Goals, then tick it on the day page. */
class GoalsFromStartTest : StartedAppTest() {
    @Test
    fun aGoalEnabledInManageShowsOnTheDayPageWhereTickingCompletesIt() {
        val activity = start(tab = R.id.navigation_wellnessgoals)
        // No goal is enabled yet: the page offers the manage screen, which lists the server's goals.
        activity.tap("Manage Goals")
        val switches = views(activity.window.decorView).filterIsInstance<CompoundButton>().filter { it.isShown }
        assertEquals(2, switches.size)
        switches.first().performClick()
        settle()

        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertTrue(activity.texts().containsAll(listOf("Daily", "0/1", "Walk for 20 minutes")))
        activity.tap("Walk for 20 minutes")
        assertTrue(activity.texts().contains("1/1"))
    }
}
