/*
 * Fetches the For You article feed, merges it with locally loaded exploration sections, drops
 * cache entries missing from the merged list, and returns that list. Along the way it launches two
 * IO jobs. One turns article keywords into normalized search items and replaces the stored items
 * for the For You articles screen. The other serializes the merged list with Moshi into the file
 * named by fileName. cachedSections is shared by the outer block, the write job and the return
 * value, and stays empty when the feed has no data.
 */
package edu.torneto.foryou.module.rallavik

import android.content.Context
import app.cache.SectionCache
import app.contact.showError
import app.contact.writeStringToRallaVikCache
import app.database.DaoHolder
import dagger.Lazy
import app.foryou.ForYouService
import app.foryou.getArticleFeed
import app.rallavik.TemporaryExplorationSectionLoader
import com.squareup.moshi.Types
import logging.AppLogger
import app.search.SearchItem
import app.service.hybridService
import com.squareup.moshi.Moshi
import edu.torneto.ohiostatecore.rallavik.RallaVikCacheExpiry
import edu.torneto.ohiostatecore.rallavik.RallaVikCachedSection
import edu.torneto.ohiostatecore.rallavik.RallaVikSection
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import edu.torneto.ohiostatecore.model.OSUScreen
import edu.torneto.ohiostatecore.search.SearchViewType
import java.text.Normalizer
import java.util.Locale
import java.util.ConcurrentModificationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import preferences.UserPreferencesRepository

/** Used to fetch the RallaVik data from remote. */
class RallaVikSectionCacheImpl(
  version: Int,
  context: Context,
  moshi: Moshi,
  private val forYouService: Lazy<ForYouService>,
  override val fileName: String,
  private val ohioStateCoreRepository: DaoHolder,
  val prefsName: String?,
  val fileDir: String?,
  private val dataStorePreferenceKey: DataStorePreferenceKey,
  private val preferenceName: String?,
  val userPreferencesRepository: UserPreferencesRepository,
) :
  SectionCache(
    version,
    context,
    moshi
  ) {
  companion object {
    const val SCHEMA_VERSION = 0
  }

  /**
   * The result is whatever cachedSections holds once the hybridService block finishes, so an early
   * return leaves the initial empty list.
   */
  override suspend fun fetchSections(): List<RallaVikCachedSection> {
    val service = forYouService.get()
    var cachedSections: MutableList<RallaVikCachedSection> = mutableListOf()
    return withContext(Dispatchers.IO) {
      hybridService(service.ohioStateCoreService) {
        val response = service.getArticleFeed(this@RallaVikSectionCacheImpl, dataStorePreferenceKey, preferenceName)
        val articleFeed = response.data
        // The error is passed to showError before the null check, so it is handled whether or not
        // data came back.
        context.showError(response.error)
        if (articleFeed == null) return@hybridService

        val cachedWorkouts =
          withContext(Dispatchers.IO) { TemporaryExplorationSectionLoader(this@RallaVikSectionCacheImpl)() }
        // Locally loaded sections enter the cache under their item hash before the merge, so the
        // pruning below sees them as current.
        cachedWorkouts?.forEach { cacheSection(it.section.itemHash, it) }
        val remoteSections: List<Pair<String, RallaVikCachedSection>> =
          articleFeed.map {
            // Each remote section is paired with its itemHash and wrapped with the default
            // expiration date.
            it.itemHash to
              RallaVikCachedSection(it, RallaVikCacheExpiry.DEFAULT.expirationDate)
          }

        // Concurrent modification exceptions will abort writing to file.
        try {
          cachedSections = remoteSections.map { it.second }.toMutableList()
          val sectionHashes = remoteSections.map { it.first }.toMutableList()
          cachedWorkouts
            ?.forEachIndexed { index, section ->
              val itemHash = section.section.itemHash
              // A local section is added only when no remote section has the same hash, at its own
              // index, keeping its position: remote [A, B] and local [X, A] give [X, A, B].
              if (!cachedSections.any { it.section.itemHash == itemHash }) {
                cachedSections.add(index, section)
                sectionHashes.add(itemHash)
              }
            }
          // Remove from the cache if it is no longer in the combined list
          snapshot().keys.filter { it !in sectionHashes }.forEach { remove(it) }

          // This job runs alongside the file write and the caching below, so it does not delay the
          // returned list.
          launch(Dispatchers.IO) {
            val fyExtraLabels: MutableList<SearchItem> = articleFeed.flatMap { articleSection ->
              articleSection
                  .articles
                  .orEmpty()
                  .flatMap { article ->
                    article

                        .keywords
                        .mapNotNull { keyword ->
                          keyword
                            ?.let { text ->
                              val nfdNormalizedString = Normalizer.normalize(text, Normalizer.Form.NFD)
                              // For example, "Café  Au-Lait " becomes "cafe aulait". NFD splits
                              // off the accent, the first regex strips it and the hyphen, the
                              // second collapses the double space, and then trim and lowercase
                              // apply; a blank result is dropped.
                              nfdNormalizedString
                                .replace(Regex("[^a-zA-Z0-9\\s]"), "")
                                .replace(Regex("\\s{2,}"), " ")
                                .trim { it <= ' ' }
                                .lowercase(Locale.ROOT)
                            }
                            ?.takeIf(String::isNotBlank)
                          ?.let { cleanKeyword ->
                              SearchItem(
                                  key = "",
                                  extra = cleanKeyword,
                                  description = article.title,
                                  id = article.itemHash,
                                  analyticsId = OSUScreen.FOR_YOU_ARTICLES.screenName,
                                  searchViewHeader = OSUScreen.FOR_YOU_ARTICLES.searchHeader,
                                  searchViewType = SearchViewType.FOR_YOU.ordinal,
                                  priority = 5,
                              ).apply {
                                  // The key hashes the screen, the item and the keyword together.
                                  var hash = ""
                                  analyticsId?.let { hash += it }
                                  id?.let { hash += it }
                                  extra?.let { hash += it }
                                  // The same keyword on the same article always yields the same
                                  // key, and null parts are simply left out of the string.
                                  key = hash.hashCode().toString()
                              }
                          }
                        }
                  }
            }.toMutableList()
            // Search items stored under this screen name are swapped for the new list as a whole.
            ohioStateCoreRepository.reminderDao.replaceSearchItems(fyExtraLabels, OSUScreen.FOR_YOU_ARTICLES.screenName)
          }
          // Write the sections to the file
          launch(Dispatchers.IO) {
            val listParameterizedType =
              Types.newParameterizedType(
                MutableList::class.java,
                RallaVikCachedSection::class.java
              )
            val jsonAdapter = moshi.adapter<List<RallaVikCachedSection>>(listParameterizedType)
            // The list is serialized as it stands when this job runs, after the merge above has
            // finished.
            val json = jsonAdapter.toJson(cachedSections)
            context.writeStringToRallaVikCache(json, fileName)
          }
        } catch (e: ConcurrentModificationException) {
          // Only ConcurrentModificationException is caught here; the failure is logged and the
          // sections below are still cached.
          AppLogger.e("writeStringToFile: File write failed: $e")
        }
        // Remote sections with an empty hash are not cached but still appear in the returned list.
        remoteSections
          .filter { it.first.isNotEmpty() }
          .forEach { section -> cacheSection(section.first, section.second) }
        Unit
      }
      cachedSections
    }
  }
}
