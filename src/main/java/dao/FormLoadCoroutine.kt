package dao

import androidx.room.RoomDatabase

/**
 * Room implementation of [WellnessPlanChoiceDao].
 */
class FormLoadCoroutine(@Suppress("unused") private val database: RoomDatabase) : WellnessPlanChoiceDao()
