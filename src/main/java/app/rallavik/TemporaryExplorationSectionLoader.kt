/*
 * Loads sections from a cached JSON file when a stored long timestamp is later than now. Each
 * section found is stamped with that timestamp as a Date. invoke is a suspend function, so it must
 * run in a coroutine. It returns null when cache.prefsName, cache.fileDir or a future timestamp is
 * missing, or when any exception occurs.
 */
package app.rallavik

import edu.torneto.ohiostatecore.rallavik.RallaVikCachedSection
import edu.torneto.ohiostatecore.rallavik.RallaVikSectionResponseWrapper
import edu.torneto.ohiostatecore.model.OhioStateResponse
import kotlinx.coroutines.flow.first
import logging.AppLogger
import androidx.datastore.preferences.core.longPreferencesKey
import edu.torneto.foryou.module.rallavik.RallaVikSectionCacheImpl
import java.util.Date
import app.contact.ExceptionReporter
import app.contact.readJsonFromAssets

/**
 * All state comes from the given cache: the preference key name, the preferences repository, the
 * file, the context and the Moshi instance.
 */
class TemporaryExplorationSectionLoader(private val cache: RallaVikSectionCacheImpl) {

    // Returns the cached sections only while the stored expiry timestamp lies in the future.
    suspend operator fun invoke(): List<RallaVikCachedSection>? {

        try {
            val toReturn: MutableList<RallaVikCachedSection> = mutableListOf()

            val prefs = cache.prefsName ?: return null
            // Only the current stored value is taken; an absent key becomes -1, which always fails
            // the expiry check below.
            var timestamp =
                cache.userPreferencesRepository.getPreference(longPreferencesKey(prefs))
                    .first() ?: -1L

            val file = cache.fileDir

            // The comparison is strict, so a timestamp of 1000 with the current time at 999 loads,
            // but one equal to the current time returns null.
            if (file != null && timestamp > Date().time) {
                val site = cache.context.readJsonFromAssets(
                    file,
                    cache.moshi,
                    RallaVikSectionResponseWrapper::class.java
                )?.let { OhioStateResponse(it) }

                val date = Date(timestamp)
                // If parsing yields null or no sections, an empty list is returned rather than
                // null.
                site?.data?.sections?.forEach {
                    toReturn += RallaVikCachedSection(it, date)
                }

                return toReturn
            }

            return null
        } catch (ex: Exception) {
            AppLogger.log(ex.message)
            ExceptionReporter.reportException(ex)

            return null
        }

    }

}
