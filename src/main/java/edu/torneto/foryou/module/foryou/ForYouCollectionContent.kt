package edu.torneto.foryou.module.foryou

import androidx.compose.runtime.Composable
import foryou.ui.ForYouScreen

/**
 * The For You screen's content, drawn from the fragment's view models.
 */
class ForYouCollectionContent(private val fragment: ForYouCollectionFragment) {
    @Composable
    operator fun invoke() {
        ForYouScreen(
            forYouViewModel = fragment.viewModel,
            alertsViewModel = fragment.alertsViewModel,
            forYouCollectionFragment = fragment
        )
    }
}
