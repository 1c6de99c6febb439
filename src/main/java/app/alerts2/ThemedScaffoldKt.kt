package app.alerts2

import android.content.Context

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

import edu.torneto.ohiostatecore.AppNameEnum

import app.startup.AppName

@Composable
fun ThemedContent(
    // Default follows the system night mode
    // For example, uiMode 0x21 gives 33 and 48 = 32, so the theme is dark, while 0x11
    // gives 16, so it is light.
    useDarkTheme: Boolean = (LocalConfiguration.current.uiMode and 48) == 32,
    content: @Composable () -> Unit
) {
        val current: Context = LocalContext.current
        val appName: AppNameEnum = AppName(current).appName

        // Only ALUMNI and WELLNESS get their own style pair; every other value uses the light
        // pair. When useDarkTheme is true, each branch picks the Disabled variant, which holds
        // the dark palette.
        val buttonStyleOrNull: Colors = when (appName) {
            AppNameEnum.ALUMNI -> {
                if(useDarkTheme) ButtonStyles.darkDisabledStyle else ButtonStyles.darkStyle
            }
            AppNameEnum.WELLNESS -> {
                if(useDarkTheme) ButtonStyles.highContrastDisabledStyle else ButtonStyles.highContrastStyle
            }
            else -> {
                if(useDarkTheme) ButtonStyles.lightDisabledStyle else ButtonStyles.lightStyle
            }
        }

        MaterialTheme(buttonStyleOrNull, AppTypography.typography) {
            Column {
                content()
            }
        }
}
