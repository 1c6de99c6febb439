package edu.torneto.feedback

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsTracker
import app.contact.AppBuildInfo
import app.contact.OSUDateFormat
import app.featureflags.FeatureFlagManager
import app.osu.ui.AppUserState
import app.secure.EncryptedStorage
import app.secure.FakeAndroidKeyStore
import app.startup.AppName
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import edu.torneto.ohiostatecore.model.Affiliation
import feedback.FeedbackService
import kotlinx.coroutines.runBlocking
import networking.OhioStateCoreOkHttpClient
import networking.OhioStateCoreService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import preferences.UserPreferencesRepository
import roles.UserRoleSingleton
import stubs.ContentServer
import java.nio.file.Paths

/** Feedback posted through the view model reaches the stand-in server, which stores it. */
@RunWith(RobolectricTestRunner::class)
class FeedbackViewModelTest {
    private val server = ContentServer(Paths.get("stubs/data"))

    @After
    fun tearDown() = server.stop()

    @Test
    fun sendingFeedbackPostsTheFormAndReportsSuccess() {
        val base = server.start(0)
        OhioStateCoreService.serverUrls = listOf(base, base)
        FakeAndroidKeyStore.install()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        val storage = EncryptedStorage(context)
        val dataStore = UserPreferencesRepository(PreferenceDataStoreFactory.create {
            context.preferencesDataStoreFile("feedback-${System.nanoTime()}")
        })
        val roles = UserRoleSingleton()
        val flags = FeatureFlagManager(dataStore, AppName(context), roles)
        val analytics = AnalyticsTracker(context)
        val user = object : AppUserState(context, storage, flags, analytics, roles, dataStore) {
            override fun defaultAffiliation() = Affiliation.STUDENT
        }
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val client = OhioStateCoreOkHttpClient(context, storage, dataStore, user, moshi,
            AppBuildInfo(context.packageName, 1, "1.0"), flags, analytics)
        val service = OhioStateCoreService(context, moshi, client, flags, user, null,
            OSUDateFormat(dataStore, AppName(context)), dataStore, storage)
        val viewModel = FeedbackViewModel(FeedbackService(service))

        runBlocking { viewModel.sendFeedback("The app helps", "1.0 (1)", "student@example.edu") }
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(viewModel.error.value)
        assertEquals("Feedback successfully sent.", viewModel.status.value)
        assertEquals(mapOf("content" to "The app helps", "version" to "1.0 (1)", "email" to "student@example.edu"),
            server.feedback.single())
    }
}
