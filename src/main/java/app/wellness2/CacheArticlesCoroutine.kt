package app.wellness2

import edu.torneto.ohiostatecore.rallavik.RallaVikCacheExpiry
import edu.torneto.ohiostatecore.rallavik.RallaVikCachedArticle
import edu.torneto.ohiostatecore.rallavik.RallaVikCachedSection
import edu.torneto.wellnessmodule.support.WellnessSupportListViewModel

class CacheArticlesCoroutine(private val viewModel: WellnessSupportListViewModel) {

    suspend fun cacheArticles() {

        // Runs before snapshot() so any refresh is reflected in the sections iterated below.
        viewModel.wellnessSectionCache.refreshIfNecessary()

        for (section in viewModel.wellnessSectionCache.snapshot().values) {

            // Sections whose articles are null are skipped.
            section.section.articles?.let {

                for (article in it) {
                    // identifier!! throws on an article without an identifier, ending the
                    // remaining caching.
                    viewModel.rallaVikCache.cacheArticle(
                        article.identifier!!,
                        RallaVikCachedArticle(
                            article = article,
                            expiration = RallaVikCacheExpiry.DEFAULT.expirationDate
                        )
                    )
                }
            }
        }
    }
}
