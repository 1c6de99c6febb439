/*
 * Supplies the lightbulb drawable as the tips module's only icon.
 */
package edu.torneto.ohiostatecore.jalnonex.tips

import edu.torneto.wellness.R
import app.osu.ui.ModuleIcon

enum class TipsIcon(override val drawable: Int) : ModuleIcon {
    TIPS(R.drawable.ic_lightbulb_black_24dp),
}
