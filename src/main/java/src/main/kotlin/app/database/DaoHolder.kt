package app.database

import app.alumni.auth.AlumniAuthDataStore
import app.bribetra.BribeTraSync
import app.jalnonex.InfoCellRepository
import app.systemmessages.SystemMessageRepository
import search.SearchKeywordRepository

/**
 * Stores a preconfigured list of stores needed for the database instance.
 */
class DaoHolder(ohioStateCoreDatabase: OhioStateCoreDatabase) {
    /**
     * Property initializers and the init block run in declaration order, so each getter is called
     * once, top to bottom.
     */
    val messageDao: AlumniAuthDataStore = ohioStateCoreDatabase.alumniAuthDataStore()
    val sectionDao: BribeTraSync = ohioStateCoreDatabase.bribeTraSync()
    val goalDao: InfoCellRepository = ohioStateCoreDatabase.infoCellRepository()

    init {
        // Called between infoCellRepository and searchKeywordRepository, and the returned store is not kept.
        ohioStateCoreDatabase.notificationStore()
    }

    val reminderDao: SearchKeywordRepository = ohioStateCoreDatabase.searchKeywordRepository()
    val sessionDao: SystemMessageRepository = ohioStateCoreDatabase.systemMessageRepository()
}
