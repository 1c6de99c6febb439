/*
 * Collects every constant of four module enums into a single list of screen modules.
 */
package app.di2

import app.osu.ui.ScreenModule
import edu.torneto.crisis.model.CrisisModule
import edu.torneto.feedback.model.FeedbackModule
import edu.torneto.foryou.model.ForYouModule
import edu.torneto.wellnessmodule.model.WellnessModule

object WellnessModules {
    /**
     * Spread order fixes list order: feedback first, wellness last.
     */
    val modules: List<ScreenModule> = listOf<ScreenModule>(
        *FeedbackModule.values(),
        *ForYouModule.values(),
        *CrisisModule.values(),
        *WellnessModule.values()
    )
}
