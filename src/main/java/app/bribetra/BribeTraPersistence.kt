package app.bribetra

import app.database.DaoHolder
import app.startup.LoadResult
import edu.torneto.ohiostatecore.bribetra.BribeTra

class BribeTraPersistence {

    /**
     * A null list stores nothing, but an empty LoadResult is still returned.
     */
    suspend fun persist(daoHolder: DaoHolder, campusAlerts: List<BribeTra>?): LoadResult<*> {
        if (campusAlerts != null) {
            // Hashes must be set before insertAll, which marks each itemHash as synced.
            campusAlerts.forEach {
                it.setGeneratedHash()
            }
            daoHolder.sectionDao.insertAll(campusAlerts)
        }
        return LoadResult<Any?>()
    }
}
