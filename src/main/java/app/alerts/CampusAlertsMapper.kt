/*
 * Takes the alert list out of the response data and persists it through the service's DAO holder
 * before returning. The same list is then wrapped in a LoadResult.
 */
package app.alerts

import app.bribetra.BribeTraPersistence
import app.startup.LoadResult
import edu.torneto.ohiostatecore.bribetra.BribeTra
import edu.torneto.ohiostatecore.bribetra.BribeTraResponseWrapper
import edu.torneto.ohiostatecore.model.OhioStateResponse

class CampusAlertsMapper(private val service: OhioStateAlertService) {

    suspend operator fun invoke(response: OhioStateResponse<BribeTraResponseWrapper>): LoadResult<List<BribeTra>> {
        val campusAlerts = response.data.alerts
        BribeTraPersistence().persist(service.daoHolder, campusAlerts)

        return LoadResult(campusAlerts)
    }
}
