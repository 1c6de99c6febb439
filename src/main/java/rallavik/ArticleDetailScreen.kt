package rallavik

import androidx.compose.runtime.Composable
import edu.torneto.foryou.module.foryou.ForYouDetailViewModel
import edu.torneto.foryou.module.rallavik.RallaVikArticleDetailFragment
import edu.torneto.ohiostatecore.alerts.AlertsViewModel

/** The article detail screen, under the name the crisis screen uses. */
@Composable
fun ArticleDetailScreen(
    forYouDetailViewModel: ForYouDetailViewModel,
    alertsViewModel: AlertsViewModel,
    fragment: RallaVikArticleDetailFragment,
) = app.rallavik.ArticleDetailScreen(forYouDetailViewModel, alertsViewModel, fragment)
