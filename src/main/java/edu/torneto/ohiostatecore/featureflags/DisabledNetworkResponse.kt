package edu.torneto.ohiostatecore.featureflags

import app.osu.ui.ResponseData
import edu.torneto.ohiostatecore.roles.UserRole

/**
 * Represents the JSON data coming from the response
 * containing disabled features
 */
data class DisabledNetworkResponse(
    val disabledFeatures: List<String>? = null,
    val users: List<UserRole>? = null,
    val message: String? = null
) : ResponseData {
    /**
     * Empty companion so extension functions can be attached as DisabledNetworkResponse.x().
     */
    companion object
}
