/*
 * Routes to the crisis screen through one action-only direction to the crisis destination.
 */
package edu.torneto.crisis.routing

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.navigation.ScreenRoute
import edu.torneto.ohiostatecore.model.OSUScreen
import edu.torneto.wellness.R

enum class CrisisRouting(override val screen: OSUScreen) : ScreenRoute {

    CRISIS(OSUScreen.CRISIS);

    /**
     * Held on a single enum constant, so a value stays set until something overwrites it.
     */
    override var payload: String? = null

    override val directions: List<NavDirections> = listOf(
        ActionOnlyNavDirections(R.id.navigation_crisis)
    )
}
