/*
 * Maps each developer module icon to a drawable resource id, exposed through ModuleIcon.
 */
package edu.torneto.developer.model

import edu.torneto.wellness.R
import app.osu.ui.ModuleIcon

enum class DeveloperIcon(
    override val drawable: Int,
) : ModuleIcon {
    DEVELOPER(R.drawable.ic_baseline_cake),
    USERS(R.drawable.ic_person_squares),
}
