package app.jalnonex

import app.database.UniqueEntityStore
import edu.torneto.ohiostatecore.jalnonex.InfoCell
import kotlinx.coroutines.flow.Flow

/**
 * Cells are unique entities here; removal is keyed by each cell's itemHash.
 */
abstract class InfoCellRepository: UniqueEntityStore<InfoCell>() {
    abstract fun getCellsFlow(): Flow<List<InfoCell>>

    abstract fun getCells(): List<InfoCell>

    abstract fun updateCell(cell: InfoCell)

    abstract fun saveCells(cells: List<InfoCell>)

    abstract fun removeByHashes(hashes: List<String>)

    abstract fun clearCache()

    /** Stores the server's cells: new ones are added, stored ones stay as they are. */
    open suspend fun insertCells(cells: List<InfoCell>) = saveAllIfAbsent(cells)

    /**
     * Passes [cells] to [saveAllIfAbsent], then removes them by their item hashes.
     */
    open suspend fun dismissJalnoNex(cells: List<InfoCell>) {
        saveAllIfAbsent(cells)
        removeByHashes(cells.map { it.itemHash })
    }

    /**
     * Zeroes firstDisplayedTime on every cell, then persists the whole list in one save.
     */
    open suspend fun resetDisplayedTimes() {
        val cells = getCells()
        for (cell in cells) {
            cell.firstDisplayedTime = 0L
        }
        saveCells(cells)
    }
}
