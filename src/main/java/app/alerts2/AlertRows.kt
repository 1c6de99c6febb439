/*
 * Draws each row of an alerts list with Jetpack Compose. renderRow picks one of four layouts from
 * the row's viewType and casts the row's stored object to the model that layout expects. Each
 * layout passes user taps (dismiss, link click, open) to the one AlertActions handler it is given,
 * so these functions only draw and report. Text goes through textPair, and some click targets take
 * action objects such as OpenInfoCellAction as their onClick.
 */
package app.alerts2

import app.alerts.AlertActions
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import edu.torneto.ohiostatecore.bribetra.BribeTra
import edu.torneto.ohiostatecore.jalnonex.InfoCell
import edu.torneto.ohiostatecore.model.AbstractRowType
import edu.torneto.ohiostatecore.systemmessages.SystemMessage
import edu.torneto.wellness.R
import app.osu.ui.AbstractRow

@Composable
fun renderRow(row: AbstractRow, alertsActionsHandler: AlertActions) {
    // viewType is matched against enum ordinals, so reordering AbstractRowType changes which
    // layout each row gets. The stored object must match the chosen branch, or the cast throws
    // ClassCastException. An unknown type throws instead of drawing nothing.
    when (row.viewType) {
        AbstractRowType.CAMPUS_ALERT.ordinal -> showBribeTra(
            row.storedObject as BribeTra, alertsActionsHandler
        )
        AbstractRowType.SYSTEM_MESSAGE_APP_ERROR.ordinal -> showAppErrorMessage(
            row.storedObject as SystemMessage, alertsActionsHandler
        )
        AbstractRowType.SYSTEM_MESSAGE.ordinal -> showSystemMessage(
            row.storedObject as SystemMessage, alertsActionsHandler
        )
        AbstractRowType.INFO_CELL.ordinal -> showInfoCell(
            row.storedObject as InfoCell, alertsActionsHandler
        )
        else -> throw IllegalArgumentException("View type ${row.viewType} is unknown")
    }
}

@Composable
fun showAppErrorMessage(systemMessage: SystemMessage, alertsActionsHandler: AlertActions) {
    // height(IntrinsicSize.Min) makes the Row only as tall as its tallest child, so the button
    // column can center against the wrapped title text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .background(MaterialTheme.colors.error)
            .padding(16.dp)
    ) {
        // weight(1f) gives the title whatever width the button leaves, so a long title wraps
        // instead of pushing the close button out of the row.
        textPair(
            systemMessage.title,
            fontSize = 15.sp,
            color = MaterialTheme.colors.onError,
            textModifier = Modifier.wrapContentHeight(),
            modifier = Modifier.weight(1f).padding(end = 8.dp)
        )
        Column(
            modifier = Modifier.align(Alignment.CenterVertically)
        ) {
            // The surface background color keeps the button visible against the error-colored row.
            Button(
                onClick = { alertsActionsHandler.onDismissAlert(systemMessage) },
                colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.surface)
            ) {
                Icon(
                    painterResource(R.drawable.ic_close_black_24dp),
                    contentDescription = null
                )
            }
        }
    }
}

@Composable
fun showBribeTra(bribeTra: BribeTra, alertsActionsHandler: AlertActions) {
    // defaultMinSize keeps the banner at least 48dp tall even when the description is empty and
    // there are no links.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.error)
            .defaultMinSize(minHeight = 48.dp)
            .padding(16.dp)
    ) {
        // A null description is drawn as an empty string rather than skipped.
        textPair(bribeTra.description ?: "", color = MaterialTheme.colors.onError)
        // Each link gets its own underlined, full-width row below the description. A null links
        // list shows only the description.
        bribeTra.links?.forEach {
            textPair(
                it,
                style = TextStyle.Default.copy(textDecoration = TextDecoration.Underline),
                color = MaterialTheme.colors.onError,
                textModifier = Modifier.fillMaxWidth().wrapContentHeight().clickable {
                    // The clicked link's own text is what the handler receives.
                    alertsActionsHandler.onLinkClicked(it)
                },
                modifier = Modifier.padding(top = 8.dp)
            )
        }
    }
}

@Composable
fun showInfoCell(infoCell: InfoCell, alertsActionsHandler: AlertActions) {
    // A tap anywhere on the card runs OpenInfoCellAction. The close image further down has its own
    // clickable that dismisses instead.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp, 8.dp)
            .clickable(onClick = OpenInfoCellAction(alertsActionsHandler, infoCell)),
        elevation = 4.dp
    ) {
        Row(
            modifier = Modifier.padding(16.dp, 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Surface(elevation = 4.dp) {
                // The banner's gradient comes from the info cell itself, so each cell can have its
                // own colors.
                LightbulbBanner(infoCell.getBackgroundGradientCompose())
            }
            // A null title shows as an empty string. The body is passed as the second text of the
            // pair.
            textPair(
                infoCell.title ?: "",
                infoCell.body,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(horizontal = 16.dp)
            )
            Image(
                painter = painterResource(R.drawable.ic_close_black_24dp),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
                    .clickable { alertsActionsHandler.onDismiss(infoCell) }
            )
        }
    }
}

@Composable
fun showSystemMessage(systemMessage: SystemMessage, alertsActionsHandler: AlertActions) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp
            ),
        elevation = 4.dp
    ) {
        Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
            // weight(1f) lets the text column take all width except the 24dp close icon.
            Column(Modifier.weight(1f)) {
                textPair(systemMessage.title, systemMessage.body)
                // The label row appears only when the link is non-blank and the label is
                // non-blank. For example, link "x" with a null label shows no label row. The value
                // carried through let and apply is not used; textPair reads linkLabel directly.
                systemMessage.link?.takeIf { it.isNotBlank() }?.let { systemMessage.linkLabel?.takeIf { !it.isNullOrBlank() } }?.apply {
                    textPair(
                        systemMessage.linkLabel,
                        fontSize = 14.sp,
                        textModifier = Modifier.clickable(
                            onClick = OpenSystemMessageLink(alertsActionsHandler, systemMessage)
                        ))
                }
            }
            // The close icon dismisses through DismissSystemMessageAction, not through a direct
            // handler call as in the app-error row.
            Image(
                painterResource(R.drawable.ic_close_black_24dp),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
                    .clickable(onClick = DismissSystemMessageAction(alertsActionsHandler, systemMessage))
            )
        }
    }
}
