/*
 * Keeps articles in a size-bounded cache inherited from ArticleCache, with each entry also stored
 * as a JSON file per key that is written by writeStringToRallaVikCache and found with
 * getCacheFile. When the cache is built, expired entries are dropped along with their files, and a
 * fallback article read from assets is stored under a fixed key with a never-expiring date. create
 * rebuilds an entry from its file, and fetchArticle returns an unexpired entry or goes through
 * fetchArticleFromNetwork. That method picks the endpoint by source and saves successful results
 * to disk. removeExpired also refreshes the orientation article that article exposes.
 */
package app.rallavik

import android.content.Context
import app.cache.ArticleCache
import app.contact.encodeUrlIfNeeded
import app.contact.readFromAssets
import app.contact.writeStringToRallaVikCache
import app.foryou.ForYouService
import app.foryou.GetArticleByIdentifierContinuation
import app.foryou.GetArticleByIdentifierMapper
import app.foryou.GetWellnessSupportArticleByIdentifierContinuation
import app.foryou.GetWellnessSupportArticleMapper
import com.squareup.moshi.Moshi
import edu.torneto.ohiostatecore.rallavik.RallaVikArticle
import edu.torneto.ohiostatecore.rallavik.RallaVikArticleJsonAdapter
import edu.torneto.ohiostatecore.rallavik.RallaVikCacheExpiry
import edu.torneto.ohiostatecore.rallavik.RallaVikCachedArticle
import edu.torneto.ohiostatecore.rallavik.RallaVikCachedArticleJsonAdapter
import edu.torneto.ohiostatecore.rallavik.RallaVikOrientation
import edu.torneto.ohiostatecore.rallavik.components.RallaVikSource
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectOutputStream
import networking.OhioStateRequestContainer
import dagger.Lazy

class RallaVikArticleCache(maxSize: Int, private val context : Context, private val forYouService : Lazy<ForYouService>
, private val moshi: Moshi) : ArticleCache(maxSize) {

    /**
     * Drops expired entries from both memory and disk, so a stale file cannot be loaded back later
     * by create.
     */
    init {
        for (ids in snapshot().keys) {
            val tempArticle = get(ids)
            if (tempArticle != null) {
                if (tempArticle.isExpired) {
                    remove(ids)
                    getCacheFile(context, ids).delete()
                }
            }
        }
        //add article not found to cache
        val json = context.readFromAssets("json/articleNotFound.json")
        // If the asset is missing or parses to null, no fallback entry is stored.
        if (json != null) {
            val adapter = RallaVikArticleJsonAdapter(moshi)
            val article = adapter.fromJson(json)
            if (article != null) {
                // Overwrites whatever identifier the asset carries, so the fallback is always
                // stored under "not_found_404".
                article.identifier = "not_found_404"
                put(
                    article.identifier!!,
                    RallaVikCachedArticle(
                        article,
                        RallaVikCacheExpiry.NEVER.expirationDate
                    )
                )
            }
        }

        RallaVikOrientation()

    }

    companion object {
        const val VERSION2 = 0
    }


    /**
     * Rebuilds the entry for a key from its JSON file. It returns null when there is no file or
     * the JSON parses to null. It also returns null for an expired entry, and then removes that
     * entry and deletes its file first.
     */
    override fun create(key: String): RallaVikCachedArticle? {
        val file = getCacheFile(context, key)
        val tempArticle = if (file.exists()) {
            val json = file.readText()
            RallaVikCachedArticleJsonAdapter(moshi).fromJson(json)
        } else null

        return if  (tempArticle != null){
            if (tempArticle.isExpired) {
                remove(key)
                getCacheFile(context, key).delete()
                null
            } else {
                tempArticle
            }
        } else null
    }

    override fun clearDiskCache() {
    }

    /**
     * Puts the entry into memory first, then writes the same entry to disk as JSON so create can
     * restore it later. An empty JSON string skips the disk write.
     */
    override suspend fun cacheArticle(key: String, article: RallaVikCachedArticle) {
        put(key, article)
        // An existing file is overwritten with the new value.
        val json = RallaVikCachedArticleJsonAdapter(moshi).toJson(article)
        if (json.isNotEmpty()) context.writeStringToRallaVikCache(
            json,
            key
        )
    }

    override fun removeExpired() {
        // Only the expired entries and their files are removed.
        for ((key, cached) in snapshot()) {
            if (cached.isExpired) {
                remove(key)
                getCacheFile(context, key).delete()
            }
        }

        // When a schedule exists, its first entry becomes the article, or null if the list is
        // empty. When there is no schedule at all, the previous orientationArticle is kept.
        val orientationSchedule = RallaVikOrientation().orientationSchedule
        if (orientationSchedule != null) {
            // Requires the schedule list to be non-null once orientationSchedule exists; a null
            // list throws NullPointerException here.
            val schedule = orientationSchedule.schedule!!
            orientationArticle = if (schedule.isNotEmpty()) {
                schedule[0]
            } else null
        }
    }

    /**
     * An unexpired cached entry is returned as is. An expired entry is removed with its file, and
     * it is then refetched just like a missing one. A fetched article is wrapped with a fresh
     * default expiry, and any disk write happens inside fetchArticleFromNetwork.
     */
    override suspend fun fetchArticle(key: String, source: RallaVikSource): RallaVikCachedArticle {
        val cachedArticle = get(key)
        return if (cachedArticle != null) {
            if (cachedArticle.isExpired) {
                remove(key)
                getCacheFile(context, key).delete()
                val fetchedArticle = fetchArticleFromNetwork(key, source)
                val expiry = RallaVikCacheExpiry.DEFAULT.expirationDate
                RallaVikCachedArticle(fetchedArticle, expiry)
            } else {
                cachedArticle
            }
        } else {
            val fetchedArticle = fetchArticleFromNetwork(key, source)
            val expiry = RallaVikCacheExpiry.DEFAULT.expirationDate
            RallaVikCachedArticle(fetchedArticle, expiry)
        }
    }

    /**
     * Set only by removeExpired, so it is null until that method has run and found a schedule.
     */
    private var orientationArticle: RallaVikArticle? = null

    override val article: RallaVikArticle?
        get() = orientationArticle

    /**
     * Measures an entry as its Java-serialized byte count plus the UTF-8 length of the key. For
     * example, the key "né" adds 3 bytes, because "é" takes two bytes. If the value is not
     * serializable, NotSerializableException, which is an IOException, sends the call to the
     * inherited sizeOf.
     */
    override fun sizeOf(key: String, value: RallaVikCachedArticle): Int {
        return try {
            val baos = ByteArrayOutputStream()
            val oos = ObjectOutputStream(baos)
            oos.writeObject(value)
            oos.flush()
            oos.close()

            val objectBytes = baos.toByteArray().size
            val keyBytes = key.toByteArray(Charsets.UTF_8).size
            objectBytes + keyBytes

        } catch (e: IOException) {
            super.sizeOf(key, value)
        }
    }

    /**
     * Requests the article from "v2/wellness/support/article/" for WELLNESS_SUPPORT, or from
     * "v2/account/student/for-you/" for any other source, with the key URL-encoded when needed.
     */
    suspend fun fetchArticleFromNetwork(key: String, source: RallaVikSource) : RallaVikArticle {
        var articleObjectThing: Any? = null
        val result  =
            when (source) {
                RallaVikSource.WELLNESS_SUPPORT ->
                    OhioStateRequestContainer().callRequestCoroutineForRoom(
                        { GetWellnessSupportArticleByIdentifierContinuation(forYouService.get(), "v2/wellness/support/article/" + key.encodeUrlIfNeeded())() },
                        null,
                        { GetWellnessSupportArticleMapper()(it) },
                        null
                    )
                else ->
                    OhioStateRequestContainer().callRequestCoroutineForRoom(
                        { GetArticleByIdentifierContinuation(forYouService.get(), "v2/account/student/for-you/" + key.encodeUrlIfNeeded())() },
                        null,
                        { GetArticleByIdentifierMapper()(it) },
                        null
                    )
            }

        articleObjectThing = result.data
        // Any result data that is not a RallaVikArticle, including null from a failed request,
        // yields a fresh copy of the asset fallback article. That copy is not written to disk and
        // keeps the asset's own identifier.
        return if (articleObjectThing !is RallaVikArticle) {
            val text = context.readFromAssets("json/articleNotFound.json")
            val adapter = RallaVikArticleJsonAdapter(moshi)
            // Throws if the asset cannot be read or parses to null.
            return adapter.fromJson(text!!)!!
        } else {
            // Only a real article is saved to disk, wrapped with the default expiry.
            val cachedArticle = RallaVikCachedArticle(articleObjectThing, RallaVikCacheExpiry.DEFAULT.expirationDate)
            val json = RallaVikCachedArticleJsonAdapter(moshi).toJson(cachedArticle)
            if (json.isNotEmpty()) {
                context.writeStringToRallaVikCache(json, key)
            }
            articleObjectThing
        }

    }

}
