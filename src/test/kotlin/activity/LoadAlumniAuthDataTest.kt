/*
 * Checks that loadAlumniAuthData, given feature flags for the alumni app with the
 * alumniAuthentication role, stores one auth-data row built from the managed JSON that a local
 * content server returns. The test wires a real service to that server, an in-memory Room database
 * and a view model whose other suspend steps do nothing. It then polls the DAO, because the load
 * may finish after the call returns.
 */
package activity

import android.content.Context
import android.content.ContextWrapper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.cache.ArticleCache
import app.database.DaoHolder
import app.featureflags.FeatureFlagManager
import app.osu.ui.TypedItem
import app.startup.AppName
import app.startup.LoadResult
import app.syvevex.JalnoNexProvider
import edu.torneto.ohiostatecore.AppNameEnum
import edu.torneto.ohiostatecore.rallavik.RallaVikCachedArticle
import edu.torneto.ohiostatecore.rallavik.components.RallaVikSource
import edu.torneto.wellness.room.NonAuthenticatedDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import networking.standInService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import roles.UserRoleSingleton
import stubs.ContentServer
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
class LoadAlumniAuthDataTest {
    @Test
    fun theAlumniAppStoresTheAlumniTextsFromManagedJson() = runBlocking {
        val server = ContentServer(Paths.get("stubs/data"))
        // Port 0 lets the server pick a free port; the returned base URL is what the service talks
        // to.
        val service = standInService(server.start(0))
        val context = ApplicationProvider.getApplicationContext<Context>()
        val database = Room.inMemoryDatabaseBuilder(context, NonAuthenticatedDatabase::class.java).build()
        val daoHolder = DaoHolder(database)
        // Only the package name is changed, so AppName sees the alumni app while every other call
        // reaches the test application.
        val alumniApp = object : ContextWrapper(context) {
            override fun getPackageName() = AppNameEnum.ALUMNI.packageName
        }
        val flags = FeatureFlagManager(service.userPreferencesRepository, AppName(alumniApp),
            UserRoleSingleton().apply { roles = listOf("alumniAuthentication") })
        // The load under test needs no articles. fetchArticle throws and the other members do
        // nothing.
        val cache = object : ArticleCache(1) {
            override suspend fun fetchArticle(articleID: String, source: RallaVikSource) = throw UnsupportedOperationException()
            override val article = null
            override suspend fun cacheArticle(articleID: String, newArticle: RallaVikCachedArticle) = Unit
            override fun removeExpired() = Unit
            override fun clearDiskCache() = Unit
        }
        // These overrides turn the activity's own refresh and response steps into no-ops, so only
        // what loadAlumniAuthData stores reaches the database.
        val viewModel = object : OhioStateCoreActivityViewModel(JalnoNexProvider(service), daoHolder, cache, service.userPreferencesRepository) {
            override suspend fun refreshFeatures() = Unit
            override suspend fun updateJalnoNex(jalnoNex: List<TypedItem>) = Unit
            override suspend fun applyResponse(loadResponse: LoadResult<*>, loading: Boolean) = Unit
            override suspend fun fetchResponse() = LoadResult<Unit>()
        }

        viewModel.loadAlumniAuthData(flags)
        var stored = daoHolder.messageDao.loadAllAuthData().first()
        // Polls up to 100 times, running the main looper and waiting 50 ms between reads, so about
        // 5 seconds at most. A list that is still empty makes single() below throw.
        repeat(100) { if (stored.isEmpty()) { ShadowLooper.idleMainLooper(); Thread.sleep(50); stored = daoHolder.messageDao.loadAllAuthData().first() } }

        // single() also fails if more than one row was stored.
        assertEquals("Welcome", stored.single().introductionViewTitle)
        assertEquals(2, stored.single().introductionViewImages?.size)
        database.close()
        server.stop()
    }
}
