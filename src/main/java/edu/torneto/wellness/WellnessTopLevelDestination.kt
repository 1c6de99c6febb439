/*
 * Ties each bottom-navigation tab to three resources: the fragment shown first, the menu item that
 * selects it, and the navigation graph it belongs to. MainActivity maps the graphIds in
 * declaration order to build its tabs. Its default tab id equals FOR_YOU's menuId, so FOR_YOU is
 * the initially selected tab.
 */
package edu.torneto.wellness

import navigation.ui.HasFragmentId

enum class WellnessTopLevelDestination(
    override val fragmentId: Int,
    val menuId: Int,
    val graphId: Int,
) : HasFragmentId {
    FOR_YOU(
        R.id.navigation_foryou_forYouCollectionFragment,
        R.id.navigation_menu_forYou,
        R.navigation.navigation_foryou,
    ),
    CRISIS(
        R.id.navigation_crisis_crisisFragment,
        R.id.navigation_crisis,
        R.navigation.navigation_crisis,
    ),
    WELLNESS_SUPPORT(
        R.id.navigation_wellnesssupport_wellnessSupportListFragment,
        R.id.navigation_wellnesssupport,
        R.navigation.navigation_wellnesssupport,
    ),
    WELLNESS_GOALS(
        R.id.navigation_wellnessgoals_SolteVoViewPagerFragment,
        R.id.navigation_wellnessgoals,
        R.navigation.navigation_wellnessgoals,
    ),
    WELLNESS_PLAN(
        R.id.navigation_wellnessplan_wellnessPlanFormFragment,
        R.id.navigation_wellnessplan,
        R.navigation.navigation_wellness_plan,
    ),
    /**
     * ADMIN's graph is included in the graph list whatever the user type, because MainActivity
     * maps every entry without filtering.
     */
    ADMIN(
        R.id.navigation_admin_more_fragment,
        R.id.navigation_admin_more,
        R.navigation.navigation_admin_more,
    )
}
