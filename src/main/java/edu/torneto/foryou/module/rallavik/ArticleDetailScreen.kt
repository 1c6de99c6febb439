package edu.torneto.foryou.module.rallavik

import androidx.compose.runtime.Composable
import app.rallavik.ArticleDetailScreen
import app.screen.ScreenContainer

// Compose content showing the article detail screen of the given fragment
fun articleDetailContent(fragment: RallaVikArticleDetailFragment): @Composable () -> Unit = {
    ScreenContainer {
        // Both view models are read from the fragment each time this content is composed.
        ArticleDetailScreen(
            fragment.viewModel,
            fragment.alertsViewModel,
            fragment
        )
    }
}
