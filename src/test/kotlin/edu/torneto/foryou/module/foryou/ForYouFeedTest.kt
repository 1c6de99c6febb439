/*
 * Checks the For You feed without an activity. A ContentServer serves files from stubs/data, and a
 * core service built with the app's Moshi signs in. One ForYouService then feeds both a
 * RallaVikSectionCacheImpl and a RallaVikArticleCache, which ForYouViewModel combines into rows.
 * The test starts the load and drives Robolectric's main looper until the rows fill. It then
 * checks the rows, and that the shown article also sits in the article cache under its identifier.
 * The server and the in-memory database belong to each test instance and are shut in tearDown.
 */
package edu.torneto.foryou.module.foryou

import adapters.DateAdapter
import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.database.DaoHolder
import app.foryou.ForYouService
import app.rallavik.RallaVikArticleCache
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import edu.torneto.foryou.module.rallavik.RallaVikSectionCacheImpl
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import edu.torneto.ohiostatecore.model.AbstractRowType
import edu.torneto.ohiostatecore.moshi.RallaVikPolymorphicTypeAdapter
import edu.torneto.ohiostatecore.rallavik.RallaVikArticle
import edu.torneto.wellness.room.NonAuthenticatedDatabase
import networking.OhioStateCoreService
import networking.standInService
import app.service.loginWithCredentials
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.ContentServer
import java.nio.file.Paths
import java.util.Date

/** The For You feed through its view model, section cache and service, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ForYouFeedTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = ContentServer(Paths.get("stubs/data"))
    /**
     * Kept in memory, so every test starts with empty tables; main-thread queries are allowed
     * because the test itself drives the main looper.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, NonAuthenticatedDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun tearDown() {
        server.stop()
        database.close()
    }

    @Test
    fun theFeedListsTheServersSectionsAndCachesTheirArticles() {
        // The app's Moshi: dates and the article components by role.
        val moshi = Moshi.Builder()
            .add(Date::class.java, DateAdapter().nullSafe())
            .add(RallaVikPolymorphicTypeAdapter.polyAdapter)
            .add(KotlinJsonAdapterFactory())
            .build()
        // Port 0 lets the server take a free port, and start returns its base URL; the ecp URL, a
        // setting held on OhioStateCoreService, is set before the sign-in that follows.
        val core = standInService(server.start(0), moshi)
        OhioStateCoreService.ecpUrl = server.ecpUrl()
        // The feed is a signed-in student's.
        runBlocking { loginWithCredentials(core, "tester.1", "wellness-test-1") }
        val service = ForYouService(core)
        val sections = RallaVikSectionCacheImpl(100, context, moshi, { service }, "for-you-test.json",
            DaoHolder(database), null, null, DataStorePreferenceKey.LAST_FOR_YOU_LOAD, null, core.userPreferencesRepository)
        val articles = RallaVikArticleCache(100, context, { service }, moshi)
        val viewModel = ForYouViewModel(articles, sections, context)

        viewModel.startLoadingData()
        // Up to 200 rounds 25 ms apart, about 5 s plus looper time, ending as soon as rows holds
        // anything; if it never fills, rows stays null and the !! below fails the test.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!viewModel.rows.value.isNullOrEmpty()) break
            Thread.sleep(25)
        }

        val rows = viewModel.rows.value!!
        // Exactly two rows, a header then one article row, compared by enum ordinal.
        assertEquals(listOf(AbstractRowType.HEADER.ordinal, AbstractRowType.FOR_YOU_ARTICLES.ordinal), rows.map { it.viewType })
        assertEquals("News and Tips", rows[0].storedObject)
        assertEquals("Drink more water", (rows[1].storedObject as RallaVikArticle).title)
        assertEquals("Drink more water", articles.get("article-hydrate")?.value?.title)
    }
}
