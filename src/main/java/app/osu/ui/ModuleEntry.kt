package app.osu.ui

import androidx.navigation.n_2

/**
 * Bundles a screen module with an optional label and an optional n_2.
 */
class ModuleEntry(val label: kotlin.String?,
                  val module: ScreenModule,
                  val viewModel: n_2?)
