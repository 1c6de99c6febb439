/*
 * Builds the crisis help screen from a bundled JSON article and returns a Compose view that
 * renders it. onCreateView reads the crisis asset, parses it with the article adapter, records an
 * analytics view and pushes the article into articleFlow. If that read or parse yields null, it
 * loads a not-found asset the same way. ArticleDetailScreen then reads detailViewModel and
 * alertsViewModel, so the view model is filled before setContent runs.
 */
package edu.torneto.crisis

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import activity.ActivityConfiguration
import app.rallavik.ArticleDetailScreen
import app.rallavik.RallaVikUtility
import edu.torneto.foryou.module.rallavik.RallaVikArticleDetailFragment
import edu.torneto.ohiostatecore.rallavik.RallaVikArticleJsonAdapter
import edu.torneto.ohiostatecore.model.OSUScreen
import theme.ThemedContent
import app.contact.readFromAssets

class CrisisArticleDetailFragment : RallaVikArticleDetailFragment() {

    /**
     * CRISIS also provides the analytics screen passed to both tracking calls below.
     */
    override val osuScreen: OSUScreen = OSUScreen.CRISIS

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        (activity as? ActivityConfiguration)?.setupToolbar("Get Help")

        var jsonRes: String?

        detailViewModel.run {

            jsonRes = context?.readFromAssets("json/crisisArticle.json")

            val article = jsonRes?.let { it1 ->
                RallaVikArticleJsonAdapter(moshi).fromJson(it1)
            }

            includeSaved = true

            // article is null when context is null or either the read or the parse yields null;
            // each of these leads to the fallback asset.
            if (article != null) {
                RallaVikUtility.trackViewItem(detailTracker, article, osuScreen.analyticsScreen)
                articleFlow.value = article
            } else {
                jsonRes =
                    context?.readFromAssets("json/articleNotFound.json")
                includeSaved = true
                val article = RallaVikArticleJsonAdapter(moshi).fromJson(jsonRes!!)
                article?.let {
                    RallaVikUtility.trackViewItem(detailTracker, it, osuScreen.analyticsScreen)
                }
                articleFlow.value = article
            }
        }

        return ComposeView(requireContext()).apply {
            setContent {
                ThemedContent {
                    ArticleDetailScreen(detailViewModel, alertsViewModel, this@CrisisArticleDetailFragment)
                }
            }
        }
    }
}
