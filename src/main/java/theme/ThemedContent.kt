package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/** app.alerts2.ThemedContent under the package its article screens import it from. */
@Composable
fun ThemedContent(useDarkTheme: Boolean = (LocalConfiguration.current.uiMode and 48) == 32, content: @Composable () -> Unit) =
    app.alerts2.ThemedContent(useDarkTheme, content)
