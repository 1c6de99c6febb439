package app.osu.ui

import androidx.navigation.NavDirections

/**
 * Bundles a screen module with an optional label and an optional NavDirections.
 */
class ModuleEntry(val label: kotlin.String?,
                  val module: ScreenModule,
                  val viewModel: NavDirections?)
