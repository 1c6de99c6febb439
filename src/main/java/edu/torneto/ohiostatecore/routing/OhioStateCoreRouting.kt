/*
 * Pairs each route with its OSUScreen and the navigation actions that open it.
 */
package edu.torneto.ohiostatecore.routing

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import edu.torneto.ohiostatecore.model.OSUScreen
import edu.torneto.wellness.R
import app.navigation.ScreenRoute

enum class OhioStateCoreRouting(override val screen: OSUScreen) : ScreenRoute {
	ALUMNI_FORGOT_PASSWORD(OSUScreen.ALUMNI_AUTH_FORGOT_PASSWORD);

	override var payload: String? = null
	/**
	 * Rebuilt on each read; the when has no else branch, so every new entry needs one.
	 */
	override val directions: List<NavDirections>
		get() = when (this) {
			ALUMNI_FORGOT_PASSWORD -> listOf(
					ActionOnlyNavDirections(R.id.navigation_alumni_auth_forgot_password)
			)
		}
}
