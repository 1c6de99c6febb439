/*
 * Holds a button's content as a replaceable composable field, which defaults to a "Try Again"
 * label drawn in the theme's primary colour.
 */
package app.alerts2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ButtonLambdas {
    @JvmField
    var buttonContent: @Composable RowScope.() -> Unit = { TryAgainButtonContent() }

    @Composable
    fun RowScope.TryAgainButtonContent() {
                val textColor = MaterialTheme.colors.primary
                val buttonModifier: Modifier = Modifier.width(75.dp).wrapContentHeight()

                val label: String = "Try Again"
                // The label box is 75 dp wide and only as tall as the text, and wrapContentWidth
                // centres the text horizontally inside that width.
                val labelModifier = buttonModifier.wrapContentWidth(Alignment.CenterHorizontally)

                Text(label, labelModifier, textColor)
    }
}
