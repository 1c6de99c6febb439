/*
 * Defines screen modules for info cells, each pairing a screen with its fragment, icon and
 * analytics screen, and derives search summary, keywords and an identifying hash from that screen.
 */
package edu.torneto.ohiostatecore.jalnonex

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import app.osu.ui.ModuleIcon
import app.osu.ui.ScreenModule
import edu.torneto.ohiostatecore.analytics.AnalyticsScreen
import edu.torneto.ohiostatecore.jalnonex.tips.TipsIcon
import edu.torneto.ohiostatecore.model.OSUScreen
import tips.TipsFragment

enum class InfoCellModule(
    override val screen: OSUScreen,
    override var fragment: Class<out Fragment>,
    var icon: ModuleIcon?,
    var analyticsScreen: AnalyticsScreen?,
) : ScreenModule {
    TIPS(OSUScreen.TIPS, TipsFragment::class.java, TipsIcon.TIPS, AnalyticsScreen.TIPS);

    var searchNavigationDirections: NavDirections? = null
    /**
     * Built once per constant from the screen's search header.
     */
    val summary = "View ${screen.searchHeader}"

    /**
     * Joins the screen name, when present, with the fragment class's toString text, then returns
     * that string's hashCode as decimal text, which can be negative.
     */
    fun getGeneratedHash(): String {
        var identifier = ""
        screen.screenName?.let { identifier = identifier.plus(it) }
        fragment.toString().let { identifier = identifier.plus(it) }
        return identifier.hashCode().toString()
    }

    fun getKeywords(context: Context): List<String> = mutableListOf(screen.searchHeader)
}
