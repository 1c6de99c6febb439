/*
 * Defines the For You navigation routes, each tied to a screen and a list of navigation
 * directions. The articles route first replays the For You directions and then adds an
 * article-detail action that carries the current payload.
 */
package edu.torneto.foryou.routing

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.navigation.ScreenRoute
import edu.torneto.ohiostatecore.model.OSUScreen
import edu.torneto.wellness.R
import app.wellness.condensed.ToArticleDetailAction

enum class ForYouRouting(override val screen: OSUScreen) : ScreenRoute {
    FOR_YOU(OSUScreen.FOR_YOU),
    FOR_YOU_ARTICLES(OSUScreen.FOR_YOU_ARTICLES);

    /**
     * One value per constant, shared by every caller; set it before reading directions.
     */
    override var payload: String? = null

    override val directions: List<NavDirections> get() = when(this) {
        FOR_YOU -> listOf(
            ActionOnlyNavDirections(R.id.navigation_menu_forYou)
        )
        // The getter rebuilds this list on each read, so it picks up whatever payload was set
        // last.
        FOR_YOU_ARTICLES -> listOf(
            *FOR_YOU.directions.toTypedArray(),
            ToArticleDetailAction(0, null, payload, false, false)
        )
    }

}
