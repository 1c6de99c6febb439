/*
 * Supplies a do-nothing text layout callback, used as a default.
 */
package app.alerts2

import androidx.compose.ui.text.TextLayoutResult

object DefaultOnTextLayout : (TextLayoutResult) -> Unit {
  override fun invoke(it: TextLayoutResult) {
  }
}
