package rows

import androidx.compose.runtime.Composable
import app.alerts.AlertActions
import app.alerts2.renderRow
import app.osu.ui.AbstractRow

/** Draws this alert row, its actions going to the given handler. */
@Composable
fun AbstractRow.RenderRow(actions: AlertActions) = renderRow(this, actions)
