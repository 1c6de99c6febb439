package activity

import edu.torneto.ohiostatecore.systemmessages.SystemMessage
import kotlinx.coroutines.coroutineScope
import app.alerts.RemoveSystemMessageJob

/** Removes the system messages of the given type through the alerts view model. */
internal object RemoveSystemMessageAction {
    suspend operator fun invoke(activity: OhioStateCoreActivity, message: SystemMessage.MessageType) {
        val alertsViewModel = activity.alertsViewModel
        // The call resumes only after any coroutines started in this scope finish.
        coroutineScope { RemoveSystemMessageJob(alertsViewModel, message)(this) }
    }
}
