/*
 * Turns cached sections into a flat list of display rows published through rows. On construction
 * it builds rows at once from the disk cache. startLoadingData then launches a fetch on the main
 * dispatcher, rebuilds the rows from the fresh sections and afterwards caches each article.
 * buildRows sorts the sections, skips those with no articles, and lays out rows one way on phones
 * and another on tablets.
 */
package edu.torneto.foryou.module.foryou

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.cache.ArticleCache
import app.cache.SectionCache
import app.contact.removeTrailingDivider
import app.osu.ui.AbstractRow
import edu.torneto.ohiostatecore.rallavik.RallaVikCacheExpiry
import edu.torneto.ohiostatecore.rallavik.RallaVikCachedArticle
import edu.torneto.ohiostatecore.rallavik.RallaVikCachedSection
import edu.torneto.ohiostatecore.model.AbstractRowType
import edu.torneto.wellness.R
import foryou.ui.SectionSortOrderComparator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

open class ForYouViewModel(
    private val rallaVikCache: ArticleCache,
    private val rallaVikSectionCache: SectionCache,
    private val context: Context
) : ViewModel() {

    private val mutableRows = MutableLiveData<List<AbstractRow>>()
    val rows: LiveData<List<AbstractRow>> = mutableRows

    private val isLoading = MutableStateFlow(false)

    init {
        isLoading.asLiveData()
        // Gives rows a value from disk before any network call, so observers have something to
        // draw before startLoadingData is called.
        buildRows(rallaVikSectionCache.loadDiskCache())
    }

    /**
     * The loading flag is set only around the fetch; the row rebuild and article caching run after
     * it is cleared.
     */
    private suspend fun callService() {
        isLoading.value = true
        val sections = rallaVikSectionCache.fetchSections()
        isLoading.value = false
        buildRows(sections.toList())
        // Articles are cached after the rows are published, each with the default expiry;
        // articles without an identifier are skipped.
        sections.forEach { section ->
            section.section.articles?.let { articles ->
                articles.forEach { article ->
                    val id = article.identifier ?: return@forEach
                    rallaVikCache.cacheArticle(id, RallaVikCachedArticle(article, RallaVikCacheExpiry.DEFAULT.expirationDate))
                }
            }
        }
    }

    /**
     * Each call replaces the whole published list instead of appending to it. An empty input, or
     * sections that all have no articles, publishes an empty list.
     */
    private fun buildRows(list: List<RallaVikCachedSection>) {
        val rowsList = ArrayList<AbstractRow>()
        val sections = list.map { it.section }
        val items = ArrayList<AbstractRow>()
        // Section order comes from SectionSortOrderComparator; within a section, articles keep
        // their given order.
        sections.sortedWith(SectionSortOrderComparator()).forEach { section ->
            if (section.articles.isNullOrEmpty()) {
                return@forEach
            }
            items.add(AbstractRow(
                AbstractRowType.HEADER.ordinal,
                section.title, AbstractRowType.HEADER.name + section.title, section.itemHash))

            // On a phone a section with three articles yields a header, one large article, a
            // divider, a small article, a divider and a small article, since the final divider is
            // removed.
            if (!context.resources.getBoolean(R.bool.isTablet)) {
                section.articles?.forEachIndexed { index, article ->
                    if (index == 0) {
                        items.add(AbstractRow(
                            AbstractRowType.FOR_YOU_ARTICLES.ordinal,
                            article, article.identifier ?: "identifier", article.itemHash))
                    } else {
                        items.add(AbstractRow(
                            AbstractRowType.FOR_YOU_ARTICLES_SMALL.ordinal,
                            article, article.identifier ?: "identifier", article.itemHash))
                    }

                    items.add(AbstractRow(
                        AbstractRowType.DIVIDER.ordinal,
                        null, AbstractRowType.DIVIDER.name + article.identifier, "divider" + article.itemHash))

                }

                // Drop the divider after the section's last article
                @Suppress("UNCHECKED_CAST")
                (items as MutableList<Any>).removeTrailingDivider()
                return@forEach
            }

            // On a tablet a section becomes a header plus one section row whose data is the list
            // of all its article rows.
            val headlines = ArrayList<AbstractRow>()
            section.articles?.forEach { article ->
                headlines.add(AbstractRow(
                    AbstractRowType.FOR_YOU_ARTICLES.ordinal,
                    article, article.identifier ?: "identifier", article.itemHash))
            }

            items.add(AbstractRow(
                AbstractRowType.FOR_YOU_ARTICLE_SECTION.ordinal,
                headlines, AbstractRowType.FOR_YOU_ARTICLE_SECTION.name + section.title, section.itemHash))

        }

        rowsList.addAll(items)
        // Setting value directly needs the main thread, which holds because callService runs on
        // Dispatchers.Main.
        mutableRows.value = rowsList
    }

    fun startLoadingData() {
        viewModelScope.launch(Dispatchers.Main) {
            callService()
        }
    }

}
