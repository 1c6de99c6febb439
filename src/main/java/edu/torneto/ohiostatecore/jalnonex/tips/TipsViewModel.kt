/*
 * Builds the sectioned row list for the tips screen from info cells stored in the database.
 * RowFlow wraps the cell flow from goalDao. Its RowCollector rebuilds every row from scratch on
 * each emitted cell list and passes the result downstream. rows turns that flow into LiveData, and
 * data returns it. loadData only asks the provider, when one was given, to refresh the stored
 * cells, so new rows arrive through the flow and not through its result.
 */
package edu.torneto.ohiostatecore.jalnonex.tips

import activity.OhioStateCoreActivityViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.cache.ArticleCache
import app.database.DaoHolder
import edu.torneto.ohiostatecore.jalnonex.InfoCell
import edu.torneto.ohiostatecore.model.AbstractRowType
import app.syvevex.JalnoNexProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.startup.LoadResult
import app.osu.ui.RoomFlowViewModel
import app.osu.ui.TypedItem

class TipsViewModel(
    ohioStateCoreRepository: DaoHolder,
    rallaVikCache: ArticleCache,
    infoCellService: JalnoNexProvider?
) : RoomFlowViewModel<List<TypedItem>>() {

    private val repository = ohioStateCoreRepository
    private val rallaVikCache = rallaVikCache
    private val infoCellService = infoCellService
    private val jalnoNex: Flow<List<InfoCell>> = repository.goalDao.getCellsFlow()

    /**
     * RowFlow captures this object during construction, so jalnoNex must be declared above this
     * line or it is still null here.
     */
    val rows: LiveData<List<TypedItem>> = RowFlow(jalnoNex, this).asLiveData()

    override suspend fun loadData(): LoadResult<List<TypedItem>> {
        // This only refreshes the stored cells; rows reach the UI through jalnoNex, and the
        // returned LoadResult carries no data.
        infoCellService?.let { OhioStateCoreActivityViewModel.loadJalnoNex(it, repository, rallaVikCache) }
        return LoadResult()
    }

    override val data: LiveData<List<TypedItem>>
        get() = rows

    private class RowFlow(private val jalnoNex: Flow<List<InfoCell>>,
                          private val model: TipsViewModel
    ) : Flow<List<TypedItem>> {

        override suspend fun collect(collector: FlowCollector<List<TypedItem>>) {
            jalnoNex.collect(RowCollector(collector, model))
        }

    }

    private class RowCollector(private val collector: FlowCollector<List<TypedItem>>,
                               private val model: TipsViewModel
    ) : FlowCollector<List<InfoCell>> {

        override suspend fun emit(value: List<InfoCell>) {
            val items: MutableList<TypedItem> = mutableListOf()
            // Cells are grouped by categorySortOrder, and the groups are then sorted by that key,
            // so keys 3, 1, 3 give section 1 then section 3; a null key sorts before any number.
            val itemsByCategory = value.asIterable().groupByTo(LinkedHashMap()) { it.categorySortOrder }
            val sortedMap = itemsByCategory.toSortedMap(compareBy<Int?> { it })


            for (key in sortedMap.keys) {
                // Within a section, cells are ordered by sortOrder; the sort is stable, so ties
                // keep the order the flow gave.
                val sectionItems = sortedMap[key]?.asIterable()?.sortedWith(compareBy { it.sortOrder })
                if (!sectionItems.isNullOrEmpty()) {
                    // For each section group, adding the header first
                    items.add(TypedItem("", AbstractRowType.HEADER.ordinal, sectionItems.first().category))
                    for (i in sectionItems) {
                        items.add(TypedItem("", AbstractRowType.ITEM.ordinal, i))
                    }
                    // Every section ends with a divider, so two sections give header, items,
                    // divider, header, items, divider before the last divider is dropped.
                    items.add(TypedItem("", AbstractRowType.DIVIDER.ordinal, null))
                }
            }
            // Drop a divider left after the last section
            val viewTypesToIgnoreAtEnd = intArrayOf(AbstractRowType.DIVIDER.ordinal)
            if (items.isNotEmpty() && viewTypesToIgnoreAtEnd.contains(items.last().viewType)) {
                items.removeAt(items.size - 1)
            }
            // An empty cell list still emits an empty row list.
            collector.emit(items)
        }
    }
}
