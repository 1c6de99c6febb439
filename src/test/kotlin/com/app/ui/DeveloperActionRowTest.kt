/*
 * Inflates TextButtonBinding, wraps it in ModuleNavigationViewHolder with DeveloperCallbacks that
 * record one name per call, and clicks the button once for each action index from 0 to 4. The
 * expected order maps 0 to reset, 1 to logs, 2 to infoCells, 3 to cookies and 4 to deepLink;
 * navigateTo and showServerEnvironmentWarning are never expected.
 */
package com.app.ui

import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import android.view.LayoutInflater
import androidx.navigation.NavDirections
import androidx.test.core.app.ApplicationProvider
import developer.DeveloperCallbacks
import edu.torneto.wellness.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import viewbinding.TextButtonBinding

@RunWith(RobolectricTestRunner::class)
class DeveloperActionRowTest {
    private val calls = mutableListOf<String>()
    private val callbacks = object : DeveloperCallbacks {
        override fun resetRefreshCache() { calls += "reset" }
        override fun clearAlumniLogs() { calls += "logs" }
        override fun showResetJalnoNexDialog() { calls += "infoCells" }
        override fun clearCookies() { calls += "cookies" }
        override fun openDeepLink() { calls += "deepLink" }
        override fun navigateTo(navDirections: NavDirections) { calls += "navigate" }
        override fun showServerEnvironmentWarning() { calls += "warning" }
    }

    @Test
    fun eachActionIndexRunsItsDeveloperCallbackAndOthersOpenTheDeepLink() {
        // Inflated with the app theme so the layout's theme attributes resolve.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Wellness)
        val binding = TextButtonBinding.inflateButton(LayoutInflater.from(context), FrameLayout(context), false)
        val holder = ModuleNavigationViewHolder(binding, callbacks)
        for (action in 0..4) {
            // Setting the listener replaces the previous one, so each click runs only the current
            // index's listener.
            holder.button.setOnClickListener(ActionClickListener(holder, action))
            holder.button.performClick()
        }
        assertEquals(listOf("reset", "logs", "infoCells", "cookies", "deepLink"), calls)
    }
}
