/*
 * Builds a Room database over the file wellness-room-db.db and registers the five migration steps
 * from version 1 through 6.
 */
package wellnessmodules

import android.content.Context
import androidx.room.Room
import app.wellness.db.WellnessMigrations
import edu.torneto.wellnessmodule.room.WellnessAppDatabase

/**
 * Builds the wellness database, upgrading older files through [WellnessMigrations].
 */
object WellnessDatabaseModule {
    /**
     * Room chains these steps from the file's version to the current one. No destructive fallback
     * is set, so opening a file whose version has no chain fails.
     */
    @JvmStatic
    fun provideDatabase(context: Context): WellnessAppDatabase =
        Room.databaseBuilder(context, WellnessAppDatabase::class.java, "wellness-room-db.db")
            .addMigrations(
                WellnessMigrations.migration1To2,
                WellnessMigrations.migration2To3,
                WellnessMigrations.migration3To4,
                WellnessMigrations.migration4To5,
                WellnessMigrations.migration5To6,
            )
            .build()
}
