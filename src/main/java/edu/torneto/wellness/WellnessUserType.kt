/*
 * Defines the two drawer configurations a wellness user can get, each pairing a bottom-navigation
 * menu resource with its default selected item and the ordered top-level destinations it shows.
 */
package edu.torneto.wellness

import app.osu.ui.DrawerConfig
import navigation.ui.HasFragmentId

enum class WellnessUserType(override val menuId: Int, val defaultItem: Int, override val topLevelDestinations: List<HasFragmentId>) : DrawerConfig {
    WELLNESS(R.menu.wellness_bottom_navigation_menu, WellnessTopLevelDestination.FOR_YOU.menuId,
            listOf(
                    WellnessTopLevelDestination.FOR_YOU,
                    WellnessTopLevelDestination.WELLNESS_SUPPORT,
                    WellnessTopLevelDestination.WELLNESS_GOALS,
                    WellnessTopLevelDestination.WELLNESS_PLAN,
                    WellnessTopLevelDestination.CRISIS
            )),
    /**
     * Same default item as WELLNESS, but with the admin menu; it keeps five destinations, with
     * ADMIN in place of CRISIS.
     */
    WELLNESS_ADMIN(R.menu.wellness_bottom_navigation_menu_admin, WellnessTopLevelDestination.FOR_YOU.menuId,
            listOf(
                    WellnessTopLevelDestination.FOR_YOU,
                    WellnessTopLevelDestination.WELLNESS_SUPPORT,
                    WellnessTopLevelDestination.WELLNESS_GOALS,
                    WellnessTopLevelDestination.WELLNESS_PLAN,
                    WellnessTopLevelDestination.ADMIN
            )),

}
