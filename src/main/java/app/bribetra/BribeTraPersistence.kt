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
            // Hashes must be set before insertAlertsSuspending, which keeps only these hashes.
            campusAlerts.forEach {
                it.setGeneratedHash()
            }
            daoHolder.sectionDao.insertAlertsSuspending(campusAlerts)
        }
        return LoadResult<Any?>()
    }
}
