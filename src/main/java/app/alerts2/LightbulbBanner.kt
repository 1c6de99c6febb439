/*
 * Draws a column whose background is a top-to-bottom linear gradient over the given colours,
 * padded by 8 dp, holding a 32 dp lightbulb icon tinted with the theme's onError colour.
 */
package app.alerts2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import edu.torneto.wellness.R

/**
 * Takes a read-only reference to the gradient colours, read on every drawn pass.
 */
@Composable
fun LightbulbBanner(colors: List<Color>) {
            // Both the banner and the icon start from this plain Modifier, so the icon takes on
            // neither the background nor the padding.
            val modifier: Modifier = Modifier
            // Gradient from the top edge downwards over the given colours
            val brush: Brush = Brush.linearGradient(colors, Offset(0.0f, 0.0f), Offset(0.0f, Float.POSITIVE_INFINITY))
            // The background is applied before the padding, so the gradient also fills the 8 dp
            // padded edge; the alpha of 1.0 draws the brush fully opaque.
            val bannerModifier: Modifier = modifier.background(brush, RectangleShape, 1.0f).padding(8.dp)

            Column(bannerModifier) {
            val size = 32.dp
            // The icon is a 32 dp square whatever the drawable's own size.
            val iconModifier: Modifier = modifier.width(size).height(size)
            val lightbulbPainter = painterResource(R.drawable.ic_lightbulb_black_24dp)
            // Read from MaterialTheme during composition, so the tint follows whichever Colors the
            // surrounding theme provides.
            val color: Color = MaterialTheme.colors.onError

            // Tint the icon
            Image(lightbulbPainter, null, iconModifier, colorFilter = ColorFilter.tint(color))
            }
}
