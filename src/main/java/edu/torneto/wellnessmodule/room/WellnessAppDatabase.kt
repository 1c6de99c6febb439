/*
 * Declares the wellness module's Room database as six abstract accessors, each returning one DAO
 * type for a RoomDatabase subclass to supply.
 */
package edu.torneto.wellnessmodule.room

import androidx.room.RoomDatabase
import dao.GoalSection
import dao.WellnessCompletionLogDao
import dao.WellnessEnabledGoalDao
import dao.WellnessPlanChoiceDao
import app.wellness.db2.SolteVoDaoBase
import app.wellness.db2.WellnessPlanDao

abstract class WellnessAppDatabase : RoomDatabase() {
    /**
     * Accessor names do not match their return types, so goalDao returns the completion-log DAO;
     * callers should pick an accessor by its return type.
     */
    abstract fun goalDao(): WellnessCompletionLogDao
    abstract fun trackerDao(): SolteVoDaoBase
    abstract fun reminderDao(): WellnessEnabledGoalDao
    abstract fun sessionDao(): GoalSection
    abstract fun logDao(): WellnessPlanDao
    abstract fun settingsDao(): WellnessPlanChoiceDao
}
