/*
 * Abstract Room database base that also implements the core database interface.
 */
package edu.torneto.wellness.room

import androidx.room.RoomDatabase
import app.database.OhioStateCoreDatabase

abstract class NonAuthenticatedDatabase : RoomDatabase(), OhioStateCoreDatabase
