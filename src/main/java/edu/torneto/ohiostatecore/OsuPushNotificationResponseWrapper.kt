package edu.torneto.ohiostatecore

import app.osu.ui.ResponseData

/**
 * OsuPushNotificationResponseWrapper
 *
 * An object for push notification info
 */
data class OsuPushNotificationResponseWrapper(
    val deviceId: String? = null,
    val token: String? = null,
    val message: String? = null
) : ResponseData {
    /**
     * An empty companion lets companion extension functions be declared for this type.
     */
    companion object
}
