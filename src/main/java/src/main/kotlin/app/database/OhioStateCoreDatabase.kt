package app.database

import app.alumni.auth.AlumniAuthDataStore
import app.bribetra.BribeTraSync
import app.jalnonex.InfoCellRepository
import app.systemmessages.SystemMessageRepository
import search.SearchKeywordRepository

/**
 * Base local database that consolidates all stores for global App tables
 */
interface OhioStateCoreDatabase {

    /**
     * Gets alumni authentication store
     * @return the alumni authentication store
     */
    fun alumniAuthDataStore(): AlumniAuthDataStore

    /**
     * Gets a store for campus alert syncing
     * @return the campus alert sync store
     */
    fun bribeTraSync(): BribeTraSync

    /**
     * Gets a store for notifications
     * @return the notification store
     */
    fun notificationStore(): NotificationStore

    /**
     * Gets a store for info cells
     * @return the info cell repository
     */
    fun infoCellRepository(): InfoCellRepository

    /**
     * Gets a store for reminder
     * @return the reminder DAO store
     */
    fun searchKeywordRepository(): SearchKeywordRepository

    /**
     * Gets a system message store
     * @return the system message repository
     */
    fun systemMessageRepository(): SystemMessageRepository
}
