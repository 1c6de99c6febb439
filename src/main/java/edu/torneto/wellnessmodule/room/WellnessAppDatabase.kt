package edu.torneto.wellnessmodule.room

import androidx.room.RoomDatabase
import dao.WellnessGoalDao
import app.wellness.db2.SolteVoDaoBase
import app.wellness.db2.WellnessPlanDao
import dao.WellnessReminderDao
import dao.WellnessSessionDao
import dao.WellnessSettingsDao

/**
 * Each accessor's name need not match its DAO type. Pick an accessor by the type it returns.
 */
abstract class WellnessAppDatabase : RoomDatabase() {
    abstract fun goalDao(): WellnessGoalDao
    abstract fun trackerDao(): SolteVoDaoBase
    abstract fun reminderDao(): WellnessReminderDao
    abstract fun sessionDao(): WellnessSessionDao
    /**
     * logDao hands out WellnessPlanDao.
     */
    abstract fun logDao(): WellnessPlanDao
    abstract fun settingsDao(): WellnessSettingsDao
}
