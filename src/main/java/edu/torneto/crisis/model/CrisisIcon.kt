/*
 * Supplies the crisis module's drawable through the ModuleIcon contract.
 */
package edu.torneto.crisis.model

import app.osu.ui.ModuleIcon
import edu.torneto.wellness.R

@Suppress("unused")
enum class CrisisIcon(override val drawable: Int): ModuleIcon {
   CRISIS(R.drawable.ic_crisis)
}
