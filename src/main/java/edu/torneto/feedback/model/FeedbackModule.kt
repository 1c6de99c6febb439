/*
 * Registers the feedback screen as a single ScreenModule entry that pairs the screen with its
 * fragment class, icon and analytics screen. getGeneratedHash derives a string key from the screen
 * name and the fragment class, and the summary and keywords supply search text.
 */
package edu.torneto.feedback.model

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import app.osu.ui.ModuleIcon
import app.osu.ui.ScreenModule
import edu.torneto.feedback.FeedbackFragment
import edu.torneto.ohiostatecore.analytics.AnalyticsScreen
import edu.torneto.ohiostatecore.model.OSUScreen

enum class FeedbackModule(
    override val screen: OSUScreen,
    override var fragment: Class<out Fragment>,
    var icon: ModuleIcon?,
    var analyticsScreen: AnalyticsScreen?,
    var searchNavigationDirections: NavDirections?,
) : ScreenModule {
    /**
     * The trailing null leaves searchNavigationDirections unset for this entry.
     */
    FEEDBACK(
        OSUScreen.FEEDBACK, FeedbackFragment::class.java, FeedbackIcon.CHAT_BUBBLE,
        AnalyticsScreen.FEEDBACK,
        null
    );

    /**
     * A null screenName counts as "". Class.toString() gives "class
     * edu.torneto.feedback.FeedbackFragment". String.hashCode is deterministic, so the result is
     * stable across runs but may be negative.
     */
    fun getGeneratedHash(): String {
        return ((screen.screenName ?: "") + (fragment.toString() ?: "")).hashCode().toString()
    }

    fun getSummary() = "Provide feedback about the Ohio State app."
    /**
     * Returns a mutable list holding only the screen's search header; the context argument is not
     * read.
     */
    fun getKeywords(context: Context) = mutableListOf(screen.searchHeader)
}
