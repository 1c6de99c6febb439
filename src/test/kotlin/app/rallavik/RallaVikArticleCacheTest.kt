/*
 * Checks that RallaVikArticleCache drops expired entries both in memory and on disk, and that a
 * later write replaces the stored file. The Moshi instance reads dates with DateAdapter, and the
 * ForYouService Lazy throws when fetched, so any network path fails the test. Every newCache()
 * call is a separate instance over the same context, so instances see each other's files.
 */
package app.rallavik

import adapters.DateAdapter
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.foryou.ForYouService
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Lazy
import edu.torneto.ohiostatecore.rallavik.ArticleComponent
import edu.torneto.ohiostatecore.rallavik.RallaVikArticle
import edu.torneto.ohiostatecore.rallavik.RallaVikCacheExpiry
import edu.torneto.ohiostatecore.rallavik.RallaVikCachedArticle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class RallaVikArticleCacheTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    // moshi-adapters (the app's polymorphic component adapter) is not on the classpath yet, so the
    // components of these articles are skipped.
    private val skipComponents = object : JsonAdapter<ArticleComponent>() {
        // The value must still be skipped so the reader moves past it; returning null alone would
        // leave it unread and break parsing of the rest.
        override fun fromJson(reader: JsonReader): ArticleComponent? = null.also { reader.skipValue() }
        override fun toJson(writer: JsonWriter, value: ArticleComponent?) { writer.nullValue() }
    }
    private val moshi = Moshi.Builder()
        .add(Date::class.java, DateAdapter().nullSafe())
        .add(ArticleComponent::class.java, skipComponents)
        .add(KotlinJsonAdapterFactory())
        .build()
    private val noService = Lazy<ForYouService> { throw IllegalStateException("no network in this test") }

    private fun newCache() = RallaVikArticleCache(100, context, noService, moshi)

    @Test
    fun removeExpiredKeepsFreshEntriesForEightHoursAndDropsExpiredOnes() = runBlocking {
        val cache = newCache()
        val lifetime = RallaVikCacheExpiry.DEFAULT.expirationDate.time - System.currentTimeMillis()
        // 8 × 3,600,000 = 28,800,000 ms. The lower bound of 28,740,000 allows up to a minute
        // between creating the expiry date and reading the clock.
        assertTrue(lifetime in 8 * 3600_000L - 60_000L..8 * 3600_000L)
        cache.cacheArticle("fresh", RallaVikCachedArticle(RallaVikArticle("fresh", "fresh"), RallaVikCacheExpiry.DEFAULT.expirationDate))
        cache.cacheArticle("old", RallaVikCachedArticle(RallaVikArticle("old", "old"), Date(System.currentTimeMillis() - 1000)))

        cache.removeExpired()

        assertTrue(cache.snapshot().containsKey("fresh"))
        assertTrue(cache.getCacheFile(context, "fresh").exists())
        // After pruning, an entry under not_found_404 is also expected, though the test never
        // caches one.
        assertTrue(cache.snapshot().containsKey("not_found_404"))
        assertFalse(cache.snapshot().containsKey("old"))
        assertFalse(cache.getCacheFile(context, "old").exists())
    }

    @Test
    fun cachingAgainOverwritesTheFileOnDisk() = runBlocking {
        val expiry = RallaVikCacheExpiry.DEFAULT.expirationDate
        newCache().cacheArticle("a1", RallaVikCachedArticle(RallaVikArticle("a1", "a1", title = "First"), expiry))
        newCache().cacheArticle("a1", RallaVikCachedArticle(RallaVikArticle("a1", "a1", title = "Second"), expiry))

        // The reading instance shares no memory with the two writers, so Second can only come from
        // the file the later write left behind.
        assertEquals("Second", newCache().get("a1")!!.value.title)
    }
}
