package edu.torneto.ohiostatecore

/**
 * Request codes of the app's PendingIntents.
 */
enum class OhioStateRequestId(val requestId: Int) {
    WELLNESS_GOAL_NOTIFICATION_REQUEST_ID(4722)
}
