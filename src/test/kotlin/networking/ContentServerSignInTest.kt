/*
 * Runs the app's networking helpers through an OhioStateCoreService that talks to a ContentServer
 * on a free loopback port, serving the data under stubs/data. Every test gets a fresh server, a
 * service from standInService and the class-wide ecpUrl set to that server, and tearDown stops the
 * server. The tests cover sign-in through the identity provider, demo login, a refused password
 * and its broadcast, managed JSON within its TTL, the stored list of disabled features and
 * push-token device registration.
 */
package networking

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider

import app.featureflags.FeatureFlagManager
import app.cookie.PersistentCookieStore
import app.service.getDisabledNetworkFeatures
import app.service.getJsonManagerByKey
import app.service.loginWithCredentials
import app.service.submitPushNotificationToken
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import edu.torneto.ohiostatecore.model.Affiliation
import edu.torneto.ohiostatecore.model.DemoUser
import edu.torneto.ohiostatecore.model.FragmentArgument
import edu.torneto.ohiostatecore.utility.OhioStateBroadcast
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import preferences.FeatureFlagStore
import edu.torneto.ohiostatecore.jalnonex.ExternalURLResponse
import edu.torneto.ohiostatecore.model.OhioStateResponse
import retrofit2.http.GET
import retrofit2.http.Url
import retrofit2.HttpException
import stubs.ContentServer
import java.nio.file.Paths

/** The managed-JSON call form of the service APIs (as InfoCellApi.fetchExternalUrl). */
interface ManagedJsonApi {
    @GET
    suspend fun fetchExternalUrl(@Url url: String): OhioStateResponse<ExternalURLResponse>
}

/** Sign-in, managed JSON and the feature list through the real client and service, against stubs/. */
@RunWith(RobolectricTestRunner::class)
class ContentServerSignInTest {
    private lateinit var server: ContentServer
    private lateinit var service: OhioStateCoreService

    @Before
    fun setUp() {
        // The path is resolved against the working directory. The constructor reads
        // users.properties there and throws IOException if it is not found.
        server = ContentServer(Paths.get("stubs/data"))
        // Port 0 lets the system choose a free port, and the returned base URL carries that port.
        val base = server.start(0)
        service = standInService(base)
        // ecpUrl is set on the class, not on the instance, so each setUp points it at the newest
        // server.
        OhioStateCoreService.ecpUrl = server.ecpUrl()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun a403SignsInThroughTheIdentityProviderAndReplaysTheRequest() = runBlocking {
        val result = loginWithCredentials(service, "tester.1", "wellness-test-1")
        assertNull(result.error)
        assertEquals("tester.1", result.data?.username)
        // The session cookie is kept for the next start.
        val stored = PersistentCookieStore(ApplicationProvider.getApplicationContext()).cookies
        // STUBSESSION is the cookie name that ContentServer.signIn sets.
        assertTrue(stored.any { it.name == "STUBSESSION" })
    }

    @Test
    fun aDemoAccountIsAnsweredWithoutTheServer() = runBlocking {
        val result = loginWithCredentials(service, DemoUser.DEMO_STUDENT.username, DemoUser.DEMO_STUDENT.password)
        assertEquals(true, result.data?.demoUser)
        assertEquals(listOf(Affiliation.STUDENT.shibbolethAffiliationName), result.data?.affiliation)
        // An empty cookie store shows that no server session was opened for the demo account.
        assertTrue(PersistentCookieStore(ApplicationProvider.getApplicationContext()).cookies.isEmpty())
    }

    @Test
    fun aWrongPasswordIsRefusedAndBroadcast() {
        val codes = mutableListOf<Int>()
        // Registered before the login so the failure broadcast is caught. A missing code extra is
        // recorded as 0.
        LocalBroadcastManager.getInstance(ApplicationProvider.getApplicationContext()).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                codes += intent.getIntExtra(FragmentArgument.AUTHENTICATION_CODE.name, 0)
            }
        }, IntentFilter(OhioStateBroadcast.AUTHENTICATION_ATTEMPT_FAILED.name))
        val result = runBlocking { loginWithCredentials(service, "tester.1", "not-the-password") }
        // LocalBroadcastManager.sendBroadcast delivers through a main-looper handler, so the
        // looper must be idled before codes is read.
        shadowOf(Looper.getMainLooper()).idle()
        // A wrong password gets 401 from ContentServer's idpLogin. The cast throws if the error is
        // missing or is not a retrofit HttpException.
        assertEquals(401, (result.error as HttpException).code())
        // Exactly one failure broadcast, carrying 401, is expected.
        assertEquals(listOf(401), codes)
    }

    @Test
    fun managedJsonLoadsOnceWithinItsTtl() = runBlocking {
        // Created on the authenticated Retrofit adapter, so requests go through the service's own
        // client.
        val api = service.authenticatedRestAdapter.create(ManagedJsonApi::class.java)
        val load = suspend {
            // Each load passes key EXTERNAL_URLS, its load-time key and a TTL of 60 000 ms (one
            // minute). The fetcher gets the URL to request.
            getJsonManagerByKey(service, "EXTERNAL_URLS", DataStorePreferenceKey.LAST_JSON_MANAGE_EXTERNAL_URLS, 60_000L,
                fetcher = { api.fetchExternalUrl(it) })
        }
        // The first load fetches. If no file has the exact name under v3/managed-json/,
        // ContentServer.dataFile looks up the key in upper case with '_' in place of '-'.
        assertEquals("/news/article/", load().data?.rallaVikShareablePath)
        // The second load comes well within the minute, so the stored load time is still fresh and
        // the expected data is null.
        assertNull(load().data)
    }

    @Test
    fun theFeatureListStoresTheDisabledFeatures() = runBlocking {
        // The call must succeed. The disabled set is then read back from preferences under
        // NETWORK_FEATURE_DISABLED.
        assertNull(getDisabledNetworkFeatures(service).error)
        val disabled = FeatureFlagStore.getStringSetFlow(DataStorePreferenceKey.NETWORK_FEATURE_DISABLED, service.userPreferencesRepository).first()
        assertEquals(setOf("CANVAS", "BUSES"), disabled)
        assertTrue(FeatureFlagManager.isFeatureDisabled(service.userPreferencesRepository, "CANVAS"))
    }

    @Test
    fun aPushTokenRegistersTheDeviceAndItsIdGoesOutAsAHeader() = runBlocking {
        // The fresh server knows no device yet. ContentServer.register therefore creates a random
        // id and token whatever header arrives, and keeps the posted body at index 1.
        assertNull(submitPushNotificationToken(service, "push-token-1").error)
        // The client must have kept the device id that the server returned.
        val id = service.ohioStateCoreOkHttpClient.deviceId
        // !! throws if that id is not a key. Index 1 is the last posted configuration, which must
        // contain the token.
        assertTrue(server.devices[id]!![1].contains("push-token-1"))
        // The second registration carries X-DEVICE-ID, so the stand-in updates the same device.
        submitPushNotificationToken(service, "push-token-2")
        // Only one key may exist; a missing or unknown X-DEVICE-ID would have added a second
        // device.
        assertEquals(setOf(id), server.devices.keys)
        // Index 0 is the token created at the first registration and kept on update, and the
        // client must hold that same token.
        assertEquals(server.devices[id]!![0], service.ohioStateCoreOkHttpClient.deviceToken)
    }
}
