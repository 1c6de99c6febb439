/*
 * Sends a push notification token to the core service, logging any encoding failure instead of
 * throwing it.
 */
package activity

import logging.AppLogger
import app.service.submitPushNotificationToken
import java.io.UnsupportedEncodingException

internal suspend fun OhioStateCoreActivity.pushToken(token: String) {
    try {
        submitPushNotificationToken(coreService.ohioStateCoreService, token)
    } catch (ex: UnsupportedEncodingException) {
        AppLogger.log(ex.message)
    }
}
