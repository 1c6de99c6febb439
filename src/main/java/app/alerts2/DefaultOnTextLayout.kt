package app.alerts2

import j1.t_2

/**
 * Does nothing; used when annotatedTextLine's onTextLayout argument is defaulted.
 */
object DefaultOnTextLayout : (t_2) -> Unit {
  override fun invoke(it: t_2) {
  }
}
