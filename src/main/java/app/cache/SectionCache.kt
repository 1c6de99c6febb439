/*
 * Keeps sections in an LRU memory cache keyed by token, backed by a JSON list file in a shared
 * cache folder whose name the subclass supplies. loadDiskCache parses that file and fills the
 * memory cache from it. refreshIfNecessary serves the memory copy while it is non-empty and
 * unexpired, and otherwise delegates to the subclass's fetchSections. Read failures wipe both the
 * memory entries and the file through clearCache.
 */
package app.cache

import android.content.Context
import android.util.LruCache
import app.contact.ExceptionReporter
import com.squareup.moshi.Types
import logging.AppLogger
import com.squareup.moshi.Moshi
import edu.torneto.ohiostatecore.rallavik.RallaVikCachedSection
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import java.util.ConcurrentModificationException
import kotlinx.coroutines.CancellationException

abstract class SectionCache(maxSize: Int, val context: Context, val moshi: Moshi) : LruCache<String, RallaVikCachedSection>(maxSize) {
    abstract suspend fun fetchSections(): List<RallaVikCachedSection>
    abstract val fileName: String

    init {
        //Loop through and remove all expired sections
        snapshot().keys.forEach {
            // The keys come from snapshot(), which is a copy, so calling remove inside the loop
            // does not change the collection being iterated.
            val token = get(it)
            if (token != null && token.isExpired) {
                remove(it)
            }
        }
    }

    /**
     * A null token drops the section silently. A repeated token replaces the earlier section, and
     * put may evict least recently used entries once the cache exceeds maxSize.
     */
    fun cacheSection(token: String?, articleSection: RallaVikCachedSection) {
        if (token != null) put(token, articleSection)
    }

    fun loadDiskCache(): List<RallaVikCachedSection> {
        try {
            val cacheFile = File(context.cacheDir.absolutePath + "/content_publisher_cache_v2/", fileName)
            if (cacheFile.exists()) {
                val articleString = cacheFile.readText()
                if (articleString.isNotEmpty()) {
                    // Moshi needs an explicit parameterized type here because the element type of
                    // List is erased at runtime.
                    val type: Type = Types.newParameterizedType(List::class.java, RallaVikCachedSection::class.java)
                    val adapter = moshi.adapter<List<RallaVikCachedSection>>(type)
                    val result = adapter.fromJson(articleString)
                    // Each parsed section is stored under its section.itemHash, so sections whose
                    // hash is null are returned but never cached. JSON of null yields an empty
                    // list.
                    result?.forEach { cacheSection(it.section.itemHash, it) }
                    return result?.toList() ?: listOf()
                }
            }
        } catch (e: IOException) {
            ExceptionReporter.reportException(e)
            clearCache(attemptToClearFile = true)// clear this bad info and start from scratch
            AppLogger.log("loadDiskCache: File read failed: $e")
        } catch (e: ConcurrentModificationException) {
            ExceptionReporter.reportException(e)
            clearCache(attemptToClearFile = true)// clear this bad info and start from scratch
            AppLogger.log("loadDiskCache: File read failed: $e")
        }
        // Reached when the file is missing or empty, or after a caught read failure.
        return listOf()
    }

    fun clearCache(attemptToClearFile: Boolean) {
        evictAll()
        if (attemptToClearFile) {
            try {
                File(context.cacheDir.absolutePath + "/content_publisher_cache_v2/", fileName).delete()
            } catch (e: IOException) {
                AppLogger.log("writeStringToFile: File write failed: $e")
                ExceptionReporter.reportException(e)
            } catch (e: ConcurrentModificationException) {
                AppLogger.log("writeStringToFile: File write failed: $e")
                ExceptionReporter.reportException(e)
            }
        }
    }

    /**
     * For example, if three sections are cached and one has expired, the whole list comes from
     * fetchSections. This method does not itself put the fetched list into the cache.
     */
    suspend fun refreshIfNecessary(): List<RallaVikCachedSection> {
        try {
            val cachedContent = snapshot().values
            return if (cachedContent.isNotEmpty()) {
                //If the cache is not empty, check to see that it has not expired
                if (cachedContent.any { it.isExpired }) {
                    // At least one section has expired.  Refresh cache and return.
                    return fetchSections()
                }
                //Cache is not expired and not empty.  Return what we have.
                cachedContent.toList()
            } else {
                //Cache is empty
                //TODO: Can we load the disk cache here?
                fetchSections()
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the Throwable catch below cannot swallow coroutine
            // cancellation.
            throw e
        } catch (error: Throwable) {
            // For any other failure, memory is emptied while the disk file is kept, and the fetch
            // is tried once more. If that second fetch fails, the failure propagates to the
            // caller.
            clearCache(attemptToClearFile = false)
            return fetchSections()
        }
    }

    companion object {
        const val VERSION = 0
    }
}
