package app.bribetra

import app.database.UniqueEntityStore
import edu.torneto.ohiostatecore.bribetra.BribeTra
import kotlinx.coroutines.flow.Flow

abstract class BribeTraSync : UniqueEntityStore<BribeTra>() {

    abstract val observeAlerts: Flow<List<BribeTra>>

    abstract fun markHashesSynced(hashes: List<String>)

    /**
     * Every item's hash is marked synced, including items that were already stored and skipped by
     * saveAllIfAbsent.
     */
    override suspend fun insertAll(items: List<BribeTra>) {
        saveAllIfAbsent(items)
        val hashItems = items.map { it.itemHash }
        markHashesSynced(hashItems)
    }
}
