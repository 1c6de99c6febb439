package app.rallavik

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.osu.ui.AbstractRow

/**
 * How an alert row is laid out above an article: the article screen draws only QUERY_SELECTOR rows.
 */
enum class AlertItemLayoutType { ALERT, QUERY_SELECTOR }

/** An alert row's query to the reader, drawn above an article. */
class QuerySelectorItem(val title: String)

fun AbstractRow.getType(): AlertItemLayoutType =
    if (storedObject is QuerySelectorItem) AlertItemLayoutType.QUERY_SELECTOR else AlertItemLayoutType.ALERT

fun AbstractRow.getItemAsQuerySelector(): QuerySelectorItem? = storedObject as? QuerySelectorItem

@Composable
fun QuerySelectorContent(querySelectorItem: QuerySelectorItem) {
    Text(text = querySelectorItem.title, modifier = Modifier.padding(16.dp))
}
