/*
 * Maps each support symbol name, mostly in dotted form, to the drawable that draws it. The view
 * model keeps values() in declaration order, so reordering the constants changes that array and
 * each ordinal.
 */
package edu.torneto.wellnessmodule.support

import androidx.annotation.DrawableRes
import edu.torneto.wellness.R

/** Pairs each support symbol name with its drawable resource. */
enum class WellnessSupportSymbolEnum(val symbolString: String, @DrawableRes val symbolDrawable: Int) {
    ACADEMIC_CONCERNS("graduationcap.fill", R.drawable.ic_graduationcap_fill),
    ALCOHOL("alcohol", R.drawable.ic_alcohol),
    ANXIETY("person.anxiety.fill", R.drawable.ic_person_anxiety_fill),
    BREAK_UPS("breakups", R.drawable.ic_breakups),
    DEPRESSION("cloud.rain.fill", R.drawable.ic_cloud_rain_fill),
    COVID19("covid19", R.drawable.ic_covid19),
    FINANCIAL_WELLNESS("financial.wellness", R.drawable.ic_financial_wellness),
    GRIEF("grief", R.drawable.ic_grief),
    MARIJUANA("marijuana", R.drawable.ic_marijuana),
    NUTRITION("nutrition", R.drawable.ic_nutrition),
    OTHER_DRUG_USE("pills.fill", R.drawable.ic_pills_fill),
    PHYSICAL_WELLNESS("physical.wellness", R.drawable.ic_physical_wellness),
    REFLECTION("reflection", R.drawable.ic_reflection),
    RELATIONSHIP("relationship", R.drawable.ic_relationship),
    SEXUAL_HEALTH("sexual.health", R.drawable.ic_sexual_health),
    /**
     * The string is not taken from the constant name, as also for ACADEMIC_CONCERNS, ANXIETY,
     * DEPRESSION and OTHER_DRUG_USE.
     */
    SLEEP("moon.zzz.fill", R.drawable.ic_moon_zzz_fill),
    SOCIAL_ANXIETY("social.anxiety", R.drawable.ic_social_anxiety),
    TRAUMA("trauma", R.drawable.ic_trauma)
}
