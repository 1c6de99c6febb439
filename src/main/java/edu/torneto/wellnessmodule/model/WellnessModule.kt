/*
 * Lists the wellness sub-screens. Each entry ties together a screen, the fragment class that shows
 * it, an optional icon, an analytics screen and optional search navigation. The screen and
 * fragment fill the ScreenModule contract, and the summary and keywords build search text from the
 * screen's search header. Every entry passes null for search navigation, and WELLNESS_MANAGE_GOALS
 * has no icon. Properties are declared var, so a reassignment is seen by every user of that
 * constant.
 */
package edu.torneto.wellnessmodule.model

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import edu.torneto.ohiostatecore.analytics.AnalyticsScreen
import edu.torneto.ohiostatecore.model.OSUScreen
import edu.torneto.wellnessmodule.condensed.WellnessCondensedFragment
import edu.torneto.wellnessmodule.condensed.WellnessExploreCollectionFragment
import edu.torneto.wellnessmodule.goals.home.WellnessGoalsFragment
import edu.torneto.wellnessmodule.goals.manage.WellnessManageGoalsFragment
import edu.torneto.wellnessmodule.plan.form.WellnessPlanFormFragment
import edu.torneto.wellnessmodule.support.WellnessSupportListFragment
import app.osu.ui.ModuleIcon
import app.osu.ui.ScreenModule

/**
 * An enum class that provides the destination for each sub-module that lives within
 * the wellness module.
 */

enum class WellnessModule(
        override val screen: OSUScreen,
        override var fragment: Class<out Fragment>,
        var icon: ModuleIcon?,
        var analyticsScreen: AnalyticsScreen?,
        var searchNavigationDirections: NavDirections?
) : ScreenModule {

    WELLNESS_CONDENSED(OSUScreen.WELLNESS_CONDENSED, WellnessCondensedFragment::class.java, WellnessIcon.WELLNESS,  AnalyticsScreen.WELLNESS, null),
    WELLNESS_GOALS(OSUScreen.WELLNESS_GOALS, WellnessGoalsFragment::class.java, WellnessIcon.WELLNESS_GOALS,  AnalyticsScreen.WELLNESS_GOALS, null),
    WELLNESS_MANAGE_GOALS(OSUScreen.WELLNESS_MANAGE_GOALS, WellnessManageGoalsFragment::class.java, null,  AnalyticsScreen.WELLNESS_GOALS_OPTION, null),
    WELLNESS_NEWS_AND_TIPS(OSUScreen.WELLNESS_EXPLORE, WellnessExploreCollectionFragment::class.java, WellnessIcon.WELLNESS_NEWS_AND_TIPS,  AnalyticsScreen.WELLNESS_EXPLORE, null),
    WELLNESS_SUPPORT(OSUScreen.WELLNESS_SUPPORT, WellnessSupportListFragment::class.java, WellnessIcon.WELLNESS, AnalyticsScreen.WELLNESS_SUPPORT, null),
    WELLNESS_PLAN(OSUScreen.WELLNESS_PLAN, WellnessPlanFormFragment::class.java, WellnessIcon.WELLNESS_PLAN,  AnalyticsScreen.WELLNESS_PLAN_FORM, null);

    /**
     * Hashes the screen name (empty when null) joined to the fragment Class's toString, which has
     * the form "class " plus the full name. The same text always yields the same value, but the
     * value may be negative and different inputs can collide.
     */
    fun getGeneratedHash(): String {
        return (screen.screenName.orEmpty() + fragment.toString()).hashCode().toString()
    }

    /**
     * Computed once per constant when the enum is initialized.
     */
    val summary = "View ${screen.searchHeader}"

    /**
     * The context is not read. The result is always a one-element list holding the search header.
     */
    fun getKeywords(context: Context): List<String> {
        val keywords = arrayListOf<String>()
        keywords.add(screen.searchHeader)
        return keywords
    }
}
