/*
 * Invoking this suspends on one campus-alerts GET to the URL fixed at construction and returns the
 * unmapped response.
 */
package app.alerts

import edu.torneto.ohiostatecore.bribetra.BribeTraResponseWrapper
import edu.torneto.ohiostatecore.model.OhioStateResponse

class CampusAlertsCall(
    private val service: OhioStateAlertService,
    private val url: String,
) {
    suspend operator fun invoke(): OhioStateResponse<BribeTraResponseWrapper> {
        return service.api.getCampusAlerts(url)
    }
}
