package app.navigation

import androidx.navigation.NavDirections
import edu.torneto.ohiostatecore.model.OSUScreen

/**
 * Ties a route to one screen; setPayload takes the route's string form.
 */
interface ScreenRoute {
    fun getScreen(): OSUScreen
    fun setPayload(routeAsString: String)
    fun getDirections(): List<NavDirections>
}
