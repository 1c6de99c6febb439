/*
 * Invoking this suspends on one system-messages GET to the URL given at construction and returns
 * the response without mapping it.
 */
package app.alerts

import edu.torneto.ohiostatecore.model.OhioStateResponse
import edu.torneto.ohiostatecore.systemmessages.SystemMessageResponseWrapper

class SystemMessagesCall(
    private val service: OhioStateAlertService,
    private val url: String,
) {
    suspend operator fun invoke(): OhioStateResponse<SystemMessageResponseWrapper> {
        return service.api.getSystemMessages(url)
    }
}
