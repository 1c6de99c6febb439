/*
 * Pulls the message list out of the response data and persists it through the service's DAO
 * holder. Only after that does it return the same list inside a LoadResult.
 */
package app.alerts

import app.systemmessages.SystemMessagePersistence
import app.startup.LoadResult
import edu.torneto.ohiostatecore.model.OhioStateResponse
import edu.torneto.ohiostatecore.systemmessages.SystemMessage
import edu.torneto.ohiostatecore.systemmessages.SystemMessageResponseWrapper

class SystemMessagesMapper(private val service: OhioStateAlertService) {

    suspend operator fun invoke(response: OhioStateResponse<SystemMessageResponseWrapper>): LoadResult<List<SystemMessage>> {
        val systemMessages = response.data.messages
        // Persistence runs before the result is built, so a failure here means no LoadResult is
        // returned.
        SystemMessagePersistence().persist(service.daoHolder, systemMessages)

        return LoadResult(systemMessages)
    }
}
