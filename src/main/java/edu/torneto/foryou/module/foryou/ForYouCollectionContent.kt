package edu.torneto.foryou.module.foryou

import androidx.compose.runtime.Composer
import foryou.ForYouScreen
import kotlin.jvm.internal.Lambda

/**
 * Arity 2 matches invoke(composer, changed).
 */
class ForYouCollectionContent(private val fragment: ForYouCollectionFragment) :
    Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip recomposition when nothing changed and the composer allows skipping
        if (changed and 0b1011 xor 0b0010 != 0 || !composer.skipping) {
            ForYouScreen(
                viewModel = fragment.viewModel,
                alertsViewModel = fragment.alertsViewModel,
                routeHandler = fragment,
                composer = composer,
                changed = 584
            )
        } else {
            // The skipped branch still closes the group so the composer stays in step.
            composer.skipToGroupEnd()
        }
    }
}
