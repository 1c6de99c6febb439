package edu.torneto.ohiostatecore

import app.osu.ui.ResponseData

/**
 * OsuPushNotificationSubscriptionResponseWrapper
 *
 * An object for push notification subscriptions
 */
data class OsuPushNotificationSubscriptionResponseWrapper(
    val notifications: List<OsuNotification>? = null,
    val message: String? = null
) : ResponseData {
    /**
     * An empty companion lets companion extension functions be declared for this type.
     */
    companion object
}
