/*
 * Exposes DAOs from one WellnessAppDatabase under its own property names and forwards inserts of a
 * SolteVoEnabled to goalDao.
 */
package app.wellness.db

import app.wellness.SolteVoEnabled
import edu.torneto.wellnessmodule.room.WellnessAppDatabase

/**
 * Holds the DAOs of the wellness database.
 */
class WellnessDaoHolder(wellnessAppDatabase: WellnessAppDatabase) {

    /**
     * Each property is fetched once, at construction; goalDao and reminderDao both come from
     * reminderDao().
     */
    val planDao = wellnessAppDatabase.trackerDao()
    val goalDao = wellnessAppDatabase.reminderDao()
    val achievementDao = wellnessAppDatabase.goalDao()
    val reminderDao = wellnessAppDatabase.reminderDao()
    val scheduleDao = wellnessAppDatabase.logDao()
    val logDao = wellnessAppDatabase.sessionDao()

    suspend fun insert(solteVo: SolteVoEnabled) {
        goalDao.insert(solteVo)
    }
}
