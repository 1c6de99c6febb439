/*
 * Builds the rows for the wellness support list. It reads the cached sections, orders them by
 * sortOrder and adds one row per article, followed by one feedback button row. Articles whose
 * identifier matches a stored log entry get a symbol drawable. The result goes to mutableRows
 * through postValue, so observers receive it asynchronously.
 */
package app.wellness2

import edu.torneto.ohiostatecore.rallavik.RallaVikSection
import edu.torneto.ohiostatecore.model.AbstractRowType
import edu.torneto.wellness.R
import edu.torneto.wellnessmodule.support.WellnessSupportListFragment
import edu.torneto.wellnessmodule.support.WellnessSupportListViewModel
import app.osu.ui.AbstractRow

suspend fun WellnessSupportListViewModel.setListData() {
    val rows: MutableList<AbstractRow> = mutableListOf()

    val sections = wellnessSectionCache.snapshot().values.map{it.section}

    val articles = wellnessRepository.logDao.load()

    // When the cache holds no sections, an empty list is posted, so even the feedback row is left
    // out.
    if (sections.isNotEmpty()) {

        val sortedSections = sections.sortedWith(SortComparator())

        sortedSections.forEach { section ->
            section.articles?.let { articlesList ->
                articlesList.forEachIndexed { index, article ->
                    articles.firstOrNull{ it.identifier == article.identifier }?.let {
                        // ohioStateImage is preferred, and symbolImage is used only when it is
                        // null. When no symbol matches, symbolDrawable is set to null.
                        val enum = symbols.firstOrNull { v -> v.symbolString == (it.ohioStateImage ?: it.symbolImage) }
                        article.symbolDrawable = enum?.symbolDrawable
                    }
                    // index counts from zero within each section, so the row type pattern restarts
                    // for every section.
                    rows.add(
                        AbstractRow(
                            WellnessSupportListFragment.pickRowType(
                                colorRows,
                                index
                            ).ordinal,
                            article,
                            article.identifier ?: "identifier",
                            article.itemHash
                        )
                    )
                }
            }
        }
        rows.add(
            AbstractRow(
                AbstractRowType.FEEDBACK.ordinal,
                R.string.send_feedback,
                AbstractRowType.FEEDBACK.name,
                "feedback"
            )
        )
    }
    mutableRows.postValue(rows)
}

private class SortComparator : Comparator<RallaVikSection> {
    /**
     * sortedWith is stable, so sections with equal sortOrder keep their snapshot order.
     */
    override fun compare(o1: RallaVikSection, o2: RallaVikSection): Int = compareValues(o1.sortOrder, o2.sortOrder)
}
