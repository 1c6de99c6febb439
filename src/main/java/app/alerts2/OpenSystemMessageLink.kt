/*
 * Binds an AlertActions owner and a SystemMessage into a no-argument function that passes the
 * message's link to onLinkClicked, with an empty string in place of a null link.
 */
package app.alerts2

import app.alerts.AlertActions
import edu.torneto.ohiostatecore.systemmessages.SystemMessage
import kotlin.jvm.internal.Lambda

class OpenSystemMessageLink(@JvmField val owner: AlertActions, @JvmField val message: SystemMessage) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() { this.owner.onLinkClicked(this.message.link.orEmpty()) }
}
