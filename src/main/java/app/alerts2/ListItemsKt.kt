package app.alerts2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun <T> ItemsList(items: List<LabeledValue<T>>, onClick: MessageSink) {
    // An empty list shows only the "Items empty" label in the same column layout and never creates
    // selection state, so onClick cannot fire.
    if (!items.isEmpty()) {
        // The initial selection is computed only on the first composition.
        // Otherwise the earlier state is reused, so later changes to the highlighted flags or to
        // the list do not move it. If the kept value is no longer in the list, no button shows as
        // selected.
        val selected = remember {
            // The first item with highlighted set wins. With none, the value comes from
            // items.first(), which is only reached with a non-empty list.
            val highlighted = items.firstOrNull { it.highlighted }
            mutableStateOf(if (highlighted == null) items.first().value else highlighted.value)
        }

        // Container for list of items
        Column {
            // There is one row per item, in list order: a selection button followed by the item's
            // label.
            for (item in items) {
                // Container for individual items.
                Row(Modifier.padding(vertical = 8.dp)) {
                    // Selection is matched by value, not by item. Items sharing a value show as selected
                    // together, and clicking either one selects both.

                    // Selection button for option
                    RadioButton(selected.value == item.value, {
                        // Local state is set before onClick is posted, so the button shows the choice
                        // whatever the sink does. Clicking the already selected item still posts it again.
                        selected.value = item.value
                        onClick.onRadioSelected(item)
                    })

                    // Label for option
                    textLine(item.label)
                }
            }
        }
    } else {
        Column {
            textLine("Items empty")
        }
    }
}
