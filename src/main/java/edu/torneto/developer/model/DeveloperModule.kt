/*
 * Lists the developer-tool screens. Each entry pairs an OSUScreen with the Fragment class that
 * shows it, an optional icon and an analytics screen, all exposed through ScreenModule. Each entry
 * also derives a search summary and keyword list from its screen's search header, and a string
 * hash from the screen name and fragment class. The fragment, icon, analytics screen and search
 * directions are var, so changing them on an entry changes it for every reader.
 */
package edu.torneto.developer.model

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import edu.torneto.developer.DeveloperFragment
import edu.torneto.developer.demousers.DemoUsersFragment
import edu.torneto.developer.featureflags.FeatureFlagsFragment
import edu.torneto.developer.locationoverride.LocationOverrideFragment
import edu.torneto.developer.markdown.MarkdownTestFragment
import edu.torneto.developer.useraffiliation.CustomUserAffiliationFragment
import edu.torneto.ohiostatecore.analytics.AnalyticsScreen
import edu.torneto.ohiostatecore.model.OSUScreen
import app.osu.ui.ModuleIcon
import app.osu.ui.ScreenModule

enum class DeveloperModule(
    override val screen: OSUScreen,
    override var fragment: Class<out Fragment>,
    var icon: ModuleIcon?,
    var analyticsScreen: AnalyticsScreen?,
) : ScreenModule {
    DEMO_USERS(
        screen = OSUScreen.DEMO_USERS,
        fragment = DemoUsersFragment::class.java,
        icon = DeveloperIcon.USERS,
        analyticsScreen = AnalyticsScreen.DEMO_USERS,
    ),
    DEVELOPER(
        screen = OSUScreen.DEVELOPER,
        fragment = DeveloperFragment::class.java,
        icon = DeveloperIcon.DEVELOPER,
        analyticsScreen = AnalyticsScreen.DEVELOPER,
    ),
    /**
     * Shares AnalyticsScreen.DEVELOPER with the DEVELOPER entry, so analytics keyed on that value
     * cannot tell the two apart.
     */
    DEVELOPER_LOCATION(
        screen = OSUScreen.DEVELOPER_LOCATION,
        fragment = LocationOverrideFragment::class.java,
        icon = null,
        analyticsScreen = AnalyticsScreen.DEVELOPER,
    ),
    DEVELOPER_USER_AFFILIATION(
        screen = OSUScreen.DEVELOPER_CUSTOM_AFFILIATION,
        fragment = CustomUserAffiliationFragment::class.java,
        icon = null,
        analyticsScreen = AnalyticsScreen.CUSTOM_USER_AFFILIATION,
    ),

    FEATURE_FLAG_MANAGER(
        screen = OSUScreen.DEVELOPER_FEATURE_FLAG_MANAGER,
        fragment = FeatureFlagsFragment::class.java,
        icon = null,
        analyticsScreen = AnalyticsScreen.FEATURE_FLAG_MANAGER,
    ),
    MARKDOWN_TEST(
        screen = OSUScreen.NOT_USED,
        fragment = MarkdownTestFragment::class.java,
        icon = null,
        analyticsScreen = AnalyticsScreen.NOT_IMPORTANT_FOR_PUSH_OR_VIEW_TRACKING_ANALYTICS,
    ),
    ;

    /**
     * Null for every entry until assigned from outside the enum.
     */
    var searchNavigationDirections: NavDirections? = null

    /**
     * Built once, when the entry is initialized. For example, a search header of "Demo Users"
     * gives "View Demo Users".
     */
    val summary = "View ${screen.searchHeader}"

    /**
     * The context is not read. The list always holds exactly the search header, and it is mutable,
     * so a caller can append more keywords.
     */
    fun getKeywords(context: Context): List<String> =
        mutableListOf(screen.searchHeader)

    fun getGeneratedHash(): String {
        var hash = ""
        // A null screen name is skipped, leaving the hash built from the fragment class alone.
        if (null != screen.screenName) {
            hash += screen.screenName
        }
        // Class.toString yields "class " followed by the fully qualified name. Reassigning
        // fragment therefore changes the resulting hash.
        hash += fragment.toString()
        // String.hashCode is a 32-bit int, so the result may be negative, and different inputs can
        // collide.
        return hash.hashCode().toString()
    }
}
