package app.bribetra

import app.database.UniqueEntityStore
import edu.torneto.ohiostatecore.bribetra.BribeTra
import kotlinx.coroutines.flow.Flow

abstract class BribeTraSync : UniqueEntityStore<BribeTra>() {

    abstract fun observeAlerts(): Flow<List<BribeTra>>

    abstract fun deleteAlertsNotIn(hashes: List<String>)

    /**
     * Stores the new items, then deletes every stored alert whose hash is not among [items].
     */
    open suspend fun insertAlertsSuspending(items: List<BribeTra>) {
        saveAllIfAbsent(items)
        val hashItems = items.map { it.itemHash }
        deleteAlertsNotIn(hashItems)
    }
}
