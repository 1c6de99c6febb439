package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import app.alerts2.LabeledValue
import app.alerts2.MessageSink

/** app.alerts2.ThemedContent under the package its developer screens import it from. */
@Composable
fun ThemedContent(useDarkTheme: Boolean = (LocalConfiguration.current.uiMode and 48) == 32, content: @Composable () -> Unit) =
    app.alerts2.ThemedContent(useDarkTheme, content)

/** app.alerts2.ItemsList under the package its developer screens import it from. */
@Composable
fun <T> ItemsList(items: List<LabeledValue<T>>, onClick: MessageSink) = app.alerts2.ItemsList(items, onClick)
