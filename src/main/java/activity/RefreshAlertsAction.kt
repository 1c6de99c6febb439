package activity

import app.alerts.OhioStateAlertService
import app.alerts.SystemMessagesCall
import app.alerts.SystemMessagesMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import networking.OhioStateRequestContainer

/** The alert service the refresh actions fetch through, over the activity's core service. */
internal val OhioStateCoreActivity.alertService: OhioStateAlertService
    get() = coreService as? OhioStateAlertService ?: OhioStateAlertService(coreService.ohioStateCoreService)

/** Fetches the system messages and stores them through the alert service. */
internal object RefreshAlertsAction {
    suspend operator fun invoke(activity: OhioStateCoreActivity) {
        // The request and the mapping run on the IO dispatcher, so callers may start this from the
        // main thread.
        withContext(Dispatchers.IO) {
            val service = activity.alertService
            val call = SystemMessagesCall(service, "v2/system/messages")
            val container = OhioStateRequestContainer()
            val mapper = SystemMessagesMapper(service)
            // Nothing is returned to the caller; results are kept only through the mapper.
            container.callRequestCoroutineForRoom({ call() }, null, { mapper(it) }, null)
        }
    }
}
