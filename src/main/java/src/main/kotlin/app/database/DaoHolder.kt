package app.database

import app.alumni.auth.AlumniAuthDataStore
import app.bribetra.BribeTraSync
import app.jalnonex.InfoCellRepository
import app.systemmessages.SystemMessageRepository
import reminders.ReminderDao

/**
 * Stores a preconfigured list of stores needed for the database instance.
 */
class DaoHolder(ohioStateCoreDatabase: OhioStateCoreDatabase) {
    /**
     * Property initializers and the init block run in declaration order, so each getter is called
     * once, top to bottom.
     */
    val messageDao: AlumniAuthDataStore = ohioStateCoreDatabase.getMessageDao()
    val sectionDao: BribeTraSync = ohioStateCoreDatabase.getSectionDao()
    val goalDao: InfoCellRepository = ohioStateCoreDatabase.getGoalDao()

    init {
        // Called between getGoalDao and getReminderDao, and the returned store is not kept.
        ohioStateCoreDatabase.getNotificationDao()
    }

    val reminderDao: ReminderDao = ohioStateCoreDatabase.getReminderDao()
    val sessionDao: SystemMessageRepository = ohioStateCoreDatabase.getSessionDao()
}
