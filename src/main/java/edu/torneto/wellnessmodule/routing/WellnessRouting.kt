/*
 * Maps each wellness screen to an OSUScreen and to the ordered list of navigation actions that
 * reaches it, for the ScreenRoute contract. A nested screen builds its list from its parent
 * entry's directions plus one more step. So MY_WELLNESS_MANAGE_PUSH_NOTIFICATIONS yields three
 * actions: wellness goals, then manage goals, then settings. Only the support article entry reads
 * payload, and it places it in its final action.
 */
package edu.torneto.wellnessmodule.routing

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.wellness2.ToArticleDetailAction
import edu.torneto.ohiostatecore.model.OSUScreen
import edu.torneto.wellness.R
import app.navigation.ScreenRoute

enum class WellnessRouting(override val screen: OSUScreen) : ScreenRoute {
    MY_WELLNESS(screen = OSUScreen.WELLNESS_GOALS),
    MY_WELLNESS_MANAGE(screen = OSUScreen.WELLNESS_MANAGE_GOALS),
    MY_WELLNESS_MANAGE_PUSH_NOTIFICATIONS(screen = OSUScreen.WELLNESS_MANAGE_PUSH_NOTIFICATIONS),
    WELLNESS_CONDENSED(screen = OSUScreen.WELLNESS_CONDENSED),
    WELLNESS_SUPPORT(screen = OSUScreen.WELLNESS_SUPPORT),
    WELLNESS_SUPPORT_ARTICLE(screen = OSUScreen.WELLNESS_SUPPORT_ARTICLE),
    WELLNESS_PLAN(screen = OSUScreen.WELLNESS_PLAN);

    /**
     * Enum constants are single shared instances, so this payload is shared by every user of the
     * constant. Set it before reading directions.
     */
    override var payload: String? = null

    /**
     * The getter recomputes on every read, so a payload set just before the read is used. Parent
     * lists come from the parent's own getter, one level per read.
     */
    override val directions: List<NavDirections> get() {
        return when (this) {
            MY_WELLNESS -> listOf(ActionOnlyNavDirections(R.id.navigation_wellnessgoals))
            MY_WELLNESS_MANAGE -> MY_WELLNESS.directions + ActionOnlyNavDirections(R.id.to_wellnessManageGoalsFragment)
            MY_WELLNESS_MANAGE_PUSH_NOTIFICATIONS -> MY_WELLNESS_MANAGE.directions + ActionOnlyNavDirections(R.id.to_manageSettings)
            WELLNESS_CONDENSED -> listOf(ActionOnlyNavDirections(R.id.navigation_wellnesscondensed))
            WELLNESS_SUPPORT -> listOf(ActionOnlyNavDirections(R.id.navigation_wellnesssupport))
            // Yields two actions, support landing then article detail. The payload is passed as
            // the third argument, and the 0, null and false arguments are fixed.
            WELLNESS_SUPPORT_ARTICLE -> WELLNESS_SUPPORT.directions + ToArticleDetailAction(0, null, payload, false)
            WELLNESS_PLAN -> listOf(ActionOnlyNavDirections(R.id.navigation_wellnessplan))
        }
    }
}
