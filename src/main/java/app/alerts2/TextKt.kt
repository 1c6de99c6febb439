/*
 * Composable helpers that draw nullable plain strings or annotated strings with Material Text.
 * They fall back to TextDefaults' typography for the style and to the theme's onSurface colour.
 * textPair stacks a main text and an optional second text in a Column. textLine draws a single
 * text. annotatedTextLine also passes through inline content and a layout callback, which defaults
 * to DefaultOnTextLayout. The capitalised TextPair and TextLine forward every argument to these in
 * the same order.
 */
package app.alerts2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

// Shows a text with an optional second text below it, stacked in a column.
@Composable
fun textPair(
  text: String?,
  revertText: String? = null,
  style: TextStyle = TextDefaults.defaultTextStyle.body1,
  fontSize: TextUnit = TextUnit.Unspecified,
  color: Color = MaterialTheme.colors.onSurface,
  fontWeight: FontWeight? = null,
  textModifier: Modifier = Modifier.fillMaxWidth().wrapContentHeight(),
  revertTextStyle: TextStyle = TextDefaults.defaultTextStyle.body2,
  revertFontSize: TextUnit = TextUnit.Unspecified,
  revertTextColor: Color = MaterialTheme.colors.onSurface,
  revertFontWeight: FontWeight? = null,
  revertTextModifier: Modifier = Modifier.fillMaxWidth().wrapContentHeight(),
  modifier: Modifier = Modifier,
) {
    // Column layout holding both texts.
    Column(modifier) {
      // A null text renders nothing.
      if (text != null) {
        // Text takes text, modifier, color and fontSize by position, and fontWeight and style by
        // name. A fontSize other than Unspecified, or a fontWeight other than null, overrides the
        // matching value in style; otherwise the style's own value is used.
        Text(text, textModifier, color, fontSize, fontWeight = fontWeight, style = style)
      }
      // This check is separate from the first, so a null text with a non-null revertText shows
      // only the second text, at the top of the column.
      if (revertText != null) {
        // The second text is drawn only from the revert* parameters, so its look can be set apart
        // from the first; by default it uses body2.
        Text(revertText, revertTextModifier, revertTextColor, revertFontSize, fontWeight = revertFontWeight, style = revertTextStyle)
      }
    }
}

/** The name article renderers call [textPair] by. */
@Composable
fun TextPair(
  text: String?,
  revertText: String? = null,
  style: TextStyle = TextDefaults.defaultTextStyle.body1,
  fontSize: TextUnit = TextUnit.Unspecified,
  color: Color = MaterialTheme.colors.onSurface,
  fontWeight: FontWeight? = null,
  textModifier: Modifier = Modifier.fillMaxWidth().wrapContentHeight(),
  revertTextStyle: TextStyle = TextDefaults.defaultTextStyle.body2,
  revertFontSize: TextUnit = TextUnit.Unspecified,
  revertTextColor: Color = MaterialTheme.colors.onSurface,
  revertFontWeight: FontWeight? = null,
  revertTextModifier: Modifier = Modifier.fillMaxWidth().wrapContentHeight(),
  modifier: Modifier = Modifier,
) = textPair(text, revertText, style, fontSize, color, fontWeight, textModifier, revertTextStyle, revertFontSize,
    revertTextColor, revertFontWeight, revertTextModifier, modifier)

/**
 * Single-text form of textPair, without a Column; a null text emits nothing and takes no space.
 */
@Composable
fun textLine(
  text: String?,
  modifier: Modifier = Modifier,
  textStyle: TextStyle = TextDefaults.defaultTextStyle.body1,
  fontSize: TextUnit = TextUnit.Unspecified,
  color: Color = MaterialTheme.colors.onSurface,
  fontWeight: FontWeight? = null,
) {
    // A null text renders nothing.
    if (text != null) {
      // fontSize and fontWeight override textStyle in the same way as in textPair.
      Text(text, modifier, color, fontSize, fontWeight = fontWeight, style = textStyle)
    }
}

/** The name article renderers call [textLine] by. */
@Composable
fun TextLine(
  text: String?,
  modifier: Modifier = Modifier,
  textStyle: TextStyle = TextDefaults.defaultTextStyle.body1,
  fontSize: TextUnit = TextUnit.Unspecified,
  color: Color = MaterialTheme.colors.onSurface,
  fontWeight: FontWeight? = null,
) = textLine(text, modifier, textStyle, fontSize, color, fontWeight)

/**
 * Unlike textLine, it takes a non-null AnnotatedString and always draws it.
 */
@Composable
fun annotatedTextLine(
  text: AnnotatedString,
  modifier: Modifier = Modifier,
  fontSize: TextUnit = TextUnit.Unspecified,
  color: Color = MaterialTheme.colors.onSurface,
  fontWeight: FontWeight? = null,
  inputStyle: TextStyle = TextDefaults.defaultTextStyle.body1,
  inlineContent: Map<String, InlineTextContent> = emptyMap(),
  onTextLayout: (TextLayoutResult) -> Unit = DefaultOnTextLayout,
) {
    // inlineContent fills the text's inline placeholders by id, and an empty map fills none.
    // onTextLayout receives each layout result, which the default callback ignores.
    Text(text, modifier, color, fontSize, fontWeight = fontWeight, inlineContent = inlineContent,
        onTextLayout = onTextLayout, style = inputStyle)
}
