package titleix

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

/**
 * The Title IX resources as links: each tap goes to the screen's uri handler, which dials, writes
 * or opens the page. Each of these links leaves the app, so navigation is not used to follow them.
 */
@Composable
fun TitleIXResourceInfo(navigation: NavController, uriHandler: UriHandler) {
    val resources = listOf(
        "Call the Office of Institutional Equity" to "tel:555-555-0100",
        "Email Title IX" to "titleix@university.example",
        "Online reporting form" to "https://reporting.example/reportingform.php?ExampleUniv&layout_id=31",
        "Confidential Sexual Violence Helpline" to "tel:614-267-7020"
    )
    Column {
        Text(
            text = "Title IX resources",
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(vertical = 8.dp)
        )
        resources.forEach { (title, link) ->
            Text(
                text = title,
                color = MaterialTheme.colors.primary,
                modifier = Modifier
                    .clickable { uriHandler.openUri(link) }
                    .padding(vertical = 8.dp)
            )
        }
    }
}
