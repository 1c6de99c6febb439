package edu.torneto.ohiostatecore

import com.squareup.moshi.Json

/**
 * OsuNotification
 *
 * An object for push notification subscription info
 */
data class OsuNotification (
    @Json(name = "key")
    val notificationKey: String = "",
    val label: String? = null,
    var enabled: Boolean = false
) {
    /**
     * An empty companion lets companion extension functions be declared for this type.
     */
    companion object
}
