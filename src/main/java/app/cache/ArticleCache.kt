/*
 * Defines an abstract LRU memory cache of cached articles keyed by string, with suspend hooks for
 * fetching and storing articles. It also has a helper that maps a key to a file in the cache
 * folder that SectionCache reads from. Subclasses supply fetching, expiry removal and disk
 * clearing.
 */
package app.cache

import android.content.Context
import android.util.LruCache
import edu.torneto.ohiostatecore.rallavik.RallaVikArticle
import edu.torneto.ohiostatecore.rallavik.RallaVikCachedArticle
import edu.torneto.ohiostatecore.rallavik.components.RallaVikSource
import java.io.File

abstract class ArticleCache(maxSize: Int) : LruCache<String, RallaVikCachedArticle>(maxSize) {
    abstract suspend fun fetchArticle(articleID: String, source: RallaVikSource): RallaVikCachedArticle
    abstract val article: RallaVikArticle?

    abstract suspend fun cacheArticle(articleID: String, newArticle: RallaVikCachedArticle)

    abstract fun removeExpired()

    fun getCacheFile(context: Context, key: String): File {
        // The key is used unchanged as the file name inside the content_publisher_cache_v2 folder
        // under the app cache directory.
        return File("${context.cacheDir}/content_publisher_cache_v2/$key")
    }

    abstract fun clearDiskCache()

    companion object {
        const val VERSION = 0
    }
}
