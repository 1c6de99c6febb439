package edu.torneto.ohiostatecore

import json.JsonKey

/**
 * OsuNotification
 *
 * An object for push notification subscription info
 */
data class OsuNotification (
    @JsonKey(name = "key")
    val notificationKey: String = "",
    val label: String? = null,
    var enabled: Boolean = false
) {
    /**
     * An empty companion lets companion extension functions be declared for this type.
     */
    companion object
}
