/*
 * Fetches emergency alerts from a fixed relative path on the IO dispatcher and passes the response
 * to a mapper over the same alert service, through a new request container.
 */
package activity

import app.alerts.CampusAlertsCall
import app.alerts.CampusAlertsMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import networking.OhioStateRequestContainer

/** Fetches the emergency alerts and stores them through the alert service. */
internal object RefreshEmergencyAlertsAction {
    suspend operator fun invoke(activity: OhioStateCoreActivity) {
        withContext(Dispatchers.IO) {
            // alertService uses the core service directly when it is already an alert service, and
            // otherwise wraps its inner core service.
            val service = activity.alertService
            val call = CampusAlertsCall(service, "v2/system/emergency-alerts")
            val container = OhioStateRequestContainer()
            val mapper = CampusAlertsMapper(service)
            container.callRequestCoroutineForRoom({ call() }, null, { mapper(it) }, null)
        }
    }
}
