/*
 * Hands a system message to an insert job run in a child scope, so the call returns only after
 * that scope's child coroutines finish.
 */
package activity

import edu.torneto.ohiostatecore.systemmessages.SystemMessage
import kotlinx.coroutines.coroutineScope
import app.alerts.InsertSystemMessageJob

/** Adds a system message through the alerts view model. */
internal object InsertSystemMessageAction {
    suspend operator fun invoke(activity: OhioStateCoreActivity, message: SystemMessage) {
        val alertsViewModel = activity.alertsViewModel
        coroutineScope { InsertSystemMessageJob(alertsViewModel, message)(this) }
    }
}
