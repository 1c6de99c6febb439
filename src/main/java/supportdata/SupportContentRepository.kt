/*
 * Refreshes the wellness support sections. fetchSections calls the wellness service on the IO
 * dispatcher and shows any error. It then replaces the in-memory cache with the new sections and
 * writes them as JSON under fileName.
 */
package supportdata

import android.content.Context
import app.cache.SectionCache
import app.contact.showError
import app.contact.writeStringToRallaVikCache
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import dagger.Lazy
import edu.torneto.ohiostatecore.rallavik.RallaVikCacheExpiry
import edu.torneto.ohiostatecore.rallavik.RallaVikCachedSection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import welnelio.WelneLio
import welnelio.getWellnessSupport

/** The wellness support sections, fetched through the wellness service and kept on disk. */
class SupportContentRepository(
    maxSize: Int,
    context: Context,
    moshi: Moshi,
    private val welneLio: Lazy<WelneLio>
) : SectionCache(maxSize, context, moshi) {

    override val fileName: String = "wellness-support-cached_v2.json"

    /** Sections in the service's order; the cache stays as it is when the call returns none. */
    override suspend fun fetchSections(): List<RallaVikCachedSection> = withContext(Dispatchers.IO) {
        val response = getWellnessSupport(welneLio.get(), this@SupportContentRepository)
        context.showError(response.error)
        // With no data, the call returns what the cache already holds, and nothing is evicted or
        // written.
        val sections = response.data ?: return@withContext snapshot().values.toList()
        // Every section gets the same DEFAULT expiry date.
        val cachedSections = sections.map { RallaVikCachedSection(it, RallaVikCacheExpiry.DEFAULT.expirationDate) }
        // Evicting first keeps sections the service no longer sends from staying in the cache.
        evictAll()
        cachedSections.forEach { cacheSection(it.section.itemHash, it) }
        val type = Types.newParameterizedType(List::class.java, RallaVikCachedSection::class.java)
        context.writeStringToRallaVikCache(moshi.adapter<List<RallaVikCachedSection>>(type).toJson(cachedSections), fileName)
        cachedSections
    }
}
