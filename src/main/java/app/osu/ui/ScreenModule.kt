package app.osu.ui

import edu.torneto.ohiostatecore.model.OSUScreen

/**
 * Pairs a screen with the fragment class that renders it.
 */
interface ScreenModule {
  /** Specifies which Screen this module renders */
  val screen: OSUScreen
  /** Specifies which fragment should be used to render this module */
  val fragment: Class<out androidx.fragment.app.Fragment>
}
