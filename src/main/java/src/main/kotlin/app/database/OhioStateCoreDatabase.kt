package app.database

import app.alumni.auth.AlumniAuthDataStore
import app.bribetra.BribeTraSync
import app.jalnonex.InfoCellRepository
import app.systemmessages.SystemMessageRepository
import reminders.ReminderDao

/**
 * Base local database that consolidates all stores for global App tables
 */
interface OhioStateCoreDatabase {

    /**
     * Gets alumni authentication store
     * @return the alumni authentication store
     */
    fun getMessageDao(): AlumniAuthDataStore

    /**
     * Gets a store for campus alert syncing
     * @return the campus alert sync store
     */
    fun getSectionDao(): BribeTraSync

    /**
     * Gets a store for notifications
     * @return the notification store
     */
    fun getNotificationDao(): NotificationStore

    /**
     * Gets a store for info cells
     * @return the info cell repository
     */
    fun getGoalDao(): InfoCellRepository

    /**
     * Gets a store for reminder
     * @return the reminder DAO store
     */
    fun getReminderDao(): ReminderDao

    /**
     * Gets a system message store
     * @return the system message repository
     */
    fun getSessionDao(): SystemMessageRepository
}
