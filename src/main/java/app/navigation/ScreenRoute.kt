package app.navigation

import androidx.navigation.NavDirections
import edu.torneto.ohiostatecore.model.OSUScreen

/**
 * Ties a route to one screen; payload takes the route's string form.
 */
interface ScreenRoute {
    val screen: OSUScreen
    var payload: String?
    val directions: List<NavDirections>
}
