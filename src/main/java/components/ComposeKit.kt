package components

import androidx.compose.runtime.Composable
import app.alerts2.LabeledValue
import app.alerts2.MessageSink

/** app.alerts2.ItemsList under the package its developer screens import it from. */
@Composable
fun <T> ItemsList(items: List<LabeledValue<T>>, onClick: MessageSink) = app.alerts2.ItemsList(items, onClick)
