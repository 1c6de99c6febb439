/*
 * Suspending wrapper that asks the alerts view model to remove the system message of the given
 * type.
 */
package app.fragment

import edu.torneto.ohiostatecore.systemmessages.SystemMessage

suspend fun OhioStateFragment.removeSystemMessageCoroutine(messageType: SystemMessage.MessageType) {
    alertsViewModel.removeSystemMessage(messageType)
}
