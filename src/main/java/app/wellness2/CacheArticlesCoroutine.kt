/*
 * Copies every article that has an identifier from the view model's wellness section cache into
 * its article cache, each entry given the default expiry date. refreshIfNecessary runs before the
 * snapshot is read, so the loop walks the sections as they stand after that call.
 */
package app.wellness2

import edu.torneto.ohiostatecore.rallavik.RallaVikCacheExpiry
import edu.torneto.ohiostatecore.rallavik.RallaVikCachedArticle
import edu.torneto.ohiostatecore.rallavik.RallaVikCachedSection
import edu.torneto.wellnessmodule.support.WellnessSupportListViewModel

class CacheArticlesCoroutine(private val viewModel: WellnessSupportListViewModel) {

    suspend fun cacheArticles() {

        viewModel.wellnessSectionCache.refreshIfNecessary()

        for (section in viewModel.wellnessSectionCache.snapshot().values) {

            // Sections whose articles list is null add nothing.
            section.section.articles?.let {

                for (article in it) {
                    // Articles without an identifier are skipped.
                    val id = article.identifier ?: continue
                    // An article whose identifier is already cached is passed to cacheArticle
                    // again with a new expiry date.
                    viewModel.rallaVikCache.cacheArticle(
                        id,
                        RallaVikCachedArticle(
                            value = article,
                            expiryDate = RallaVikCacheExpiry.DEFAULT.expirationDate
                        )
                    )
                }
            }
        }
    }
}

/** Caches the support sections' articles, as the view model calls it. */
suspend fun WellnessSupportListViewModel.cacheArticles() = CacheArticlesCoroutine(this).cacheArticles()
