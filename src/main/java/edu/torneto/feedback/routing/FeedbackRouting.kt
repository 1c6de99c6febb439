package edu.torneto.feedback.routing

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import app.navigation.ScreenRoute
import edu.torneto.ohiostatecore.model.OSUScreen
import edu.torneto.wellness.R

/**
 * A list of ScreenRoutes pertaining to feedback routing.
 */
public enum class FeedbackRouting(override val screen: OSUScreen) : ScreenRoute {

    /**
     * Routes to the "Feedback" screen.
     */
    FEEDBACK(OSUScreen.FEEDBACK);

    /**
     * Optional payload for the route.
     */
    override var payload: String? = null

    /**
     * Exhaustive over the entries, so a new route must add its own branch here.
     */
    override val directions: List<NavDirections>
        get() = when (this) {
            // A single action-only step to the feedback destination; the payload is not passed
            // along.
            FEEDBACK -> listOf(ActionOnlyNavDirections(R.id.navigation_feedback))
        }
}
