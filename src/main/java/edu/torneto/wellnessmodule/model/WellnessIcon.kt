/*
 * Maps each wellness icon kind to a drawable resource id, which is supplied through ModuleIcon's
 * drawable property.
 */
package edu.torneto.wellnessmodule.model

import edu.torneto.wellness.R
import app.osu.ui.ModuleIcon

enum class WellnessIcon(override val drawable: Int) : ModuleIcon {
    WELLNESS(R.drawable.ic_wellness_icon),
    WELLNESS_NEWS_AND_TIPS(R.drawable.icon_for_you),
    WELLNESS_GOALS(R.drawable.ic_checkmark_circle_24dp),
    WELLNESS_PLAN(R.drawable.ic_wellness_plan);

}
