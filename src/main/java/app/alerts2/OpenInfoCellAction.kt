/*
 * Binds an AlertActions owner and an InfoCell into a no-argument function that calls
 * owner.onCardClick with that cell.
 */
package app.alerts2

import app.alerts.AlertActions
import edu.torneto.ohiostatecore.jalnonex.InfoCell
import kotlin.jvm.internal.Lambda

class OpenInfoCellAction(@JvmField val owner: AlertActions, @JvmField val cell: InfoCell) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() { this.owner.onCardClick(this.cell) }
}
