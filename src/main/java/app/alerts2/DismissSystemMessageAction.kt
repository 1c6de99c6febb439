/*
 * Binds an AlertActions owner and a SystemMessage into a no-argument function that calls
 * owner.onDismissSystemMessage with that message.
 */
package app.alerts2

import app.alerts.AlertActions
import edu.torneto.ohiostatecore.systemmessages.SystemMessage
import kotlin.jvm.internal.Lambda

class DismissSystemMessageAction(@JvmField val owner: AlertActions, @JvmField val message: SystemMessage) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() { this.owner.onDismissSystemMessage(this.message) }
}
