package edu.torneto.crisis.model

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import app.osu.ui.ModuleIcon
import app.osu.ui.ScreenModule
import edu.torneto.crisis.CrisisArticleDetailFragment
import edu.torneto.ohiostatecore.analytics.AnalyticsScreen
import edu.torneto.ohiostatecore.model.OSUScreen

enum class CrisisModule(
    override val screen: OSUScreen,
    override var fragment: Class<out Fragment>,
    var icon: ModuleIcon,
    var analyticsScreen: AnalyticsScreen,
    var searchNavigationDirections: NavDirections? = null
): ScreenModule {

    //NOTE: If you are adding a Module, please ensure that you also add the search summary, header, and keywords!

    CRISIS(OSUScreen.CRISIS, CrisisArticleDetailFragment::class.java, CrisisIcon.CRISIS, AnalyticsScreen.CRISIS);

    /**
     * Built from the screen name plus the fragment class's toString, e.g. "class
     * edu.torneto.crisis.CrisisArticleDetailFragment". Renaming either one changes the hash.
     */
    val generatedHash: String
        get() {
            var generatedHash = ""
            screen.screenName?.let {
                generatedHash += it
            }
            fragment.toString()?.let {
                generatedHash += it
            }

            // String.hashCode can be negative, so the result may start with "-".
            return generatedHash.hashCode().toString()
        }

    val summary: String
        get() = "View ${screen.searchHeader}"

    fun getKeywords(context: Context): List<String> {
        // This when must cover every entry, so a new module will not compile until its keywords
        // are added here.
        return when(this) {
            CRISIS -> listOf()
        }
    }
}
