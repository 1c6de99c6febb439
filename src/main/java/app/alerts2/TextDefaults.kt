package app.alerts2

import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object TextDefaults {
  val defaultTextStyle: Typography = Typography(
      defaultFontFamily = FontFamily.Default,
      body1 = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, letterSpacing = 0.25.sp))

  /**
   * Never reads input; each call builds a new TextStyle that differs from defaultTextStyle's only in 20
   * and FontWeight.Medium.
   */
  @Composable
  fun toSpanStyle(input: Typography): TextStyle {
    val style = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Medium, letterSpacing = 0.25.sp)
    return style
  }

  val scaleFactors: List<Double> = listOf(2.0, 1.5, 1.17, 1.0, 0.83, 0.67)
}

/** The heading style that article renderers ask for by this name. */
@Composable
fun headingStyle(typography: Typography): TextStyle = TextDefaults.toSpanStyle(typography)

/** The app's typography, under the name its callers use. */
object AppTypography {
  val typography: Typography = TextDefaults.defaultTextStyle
  val body2: TextStyle = typography.body2
}
