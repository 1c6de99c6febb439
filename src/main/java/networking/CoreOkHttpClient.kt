/*
 * Builds and shares the HTTP plumbing for the app's service calls: a persistent cookie manager, a
 * 100 MB disk cache and two OkHttp clients. authClient runs requests through the no-auth, header,
 * authentication and logging interceptors, and each of them receives this instance. cachedClient
 * has no interceptors and replays the original request after a login. When a login finishes,
 * handleSuccessfulLogin stores the login domain, parses the account into the session, logs
 * analytics, broadcasts success and replays the request; failures go through handleLoginError and
 * broadcastAuthFailure. The device id and token live in memory and are mirrored to the preference
 * store in the background.
 */
package networking

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import edu.torneto.ohiostatecore.analytics.AnalyticsEventName
import edu.torneto.ohiostatecore.analytics.AnalyticsEventParameter
import edu.torneto.ohiostatecore.authentication.AlumniAuthCredentials
import edu.torneto.ohiostatecore.authentication.AuthenticationTypeEnum
import edu.torneto.ohiostatecore.authentication.LoginDomain
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import edu.torneto.ohiostatecore.featureflags.Feature
import edu.torneto.ohiostatecore.model.AccountResponseWrapper
import edu.torneto.ohiostatecore.model.FragmentArgument
import edu.torneto.ohiostatecore.model.OhioStateResponse
import edu.torneto.ohiostatecore.utility.OhioStateBroadcast
import logging.AppLogger

import app.analytics.AnalyticsTracker
import app.contact.AppBuildInfo
import app.contact.ExceptionReporter
import app.cookie.PersistentCookieStore
import app.featureflags.FeatureFlagManager
import preferences.UserPreferencesRepository
import preferences.getIntPreference
import preferences.getStringPreference
import preferences.putIntPreference
import com.squareup.moshi.Types
import app.secure.SecureStorage
import app.osu.ui.AppUserState

import com.squareup.moshi.Moshi

import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.HttpCookie

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

class OhioStateCoreOkHttpClient(
    val context: Context,
    val authStore: SecureStorage,
    val dataStore: UserPreferencesRepository,
    val session: AppUserState,
    private val moshi: Moshi,
    private val appInfo: AppBuildInfo,
    private val featureFlags: FeatureFlagManager,
    private val analytics: AnalyticsTracker,
) {
    /**
     * Reads DEVICE_ID once, on first access, and blocks the caller on IO; later writes through
     * deviceId do not change this value.
     */
    val cachedDeviceId by lazy {
        runBlocking(Dispatchers.IO) { getStringPreference(DataStorePreferenceKey.DEVICE_ID, dataStore).first() }
    }
    /**
     * Cookies persist through PersistentCookieStore; the ACCEPT_ORIGINAL_SERVER policy given here
     * is replaced with ACCEPT_ALL in init.
     */
    private val cookieManager = CookieManager(
        PersistentCookieStore(context), CookiePolicy.ACCEPT_ORIGINAL_SERVER
    )
    /**
     * Both clients share this jar, so cookies set while logging in through authClient go out with
     * the replay on cachedClient.
     */
    private val cookieJar = JavaNetCookieJar(cookieManager)
    /**
     * 100 * 1024 * 1024 = 104,857,600 bytes, in a private app directory; only authClient uses it.
     */
    private val httpCache = Cache(
        context.getDir("service_api_cache", Context.MODE_PRIVATE), 100L * 1024 * 1024
    )
    val ecpParser = SoapMessages()
    /**
     * A snapshot of the store's cookies, reassigned only in init and clearCookies, not refreshed
     * as cookies arrive.
     */
    var cookies: List<HttpCookie>
    var userId: String? = null
    /** Set to 1 when a 403 starts a re-login. */
    val loginState = MutableStateFlow(0)
    /** The content server's base URL, from the server setting. */
    val contentServerUrl: String
        get() = runBlocking(Dispatchers.IO) { contentServerUrl(this@OhioStateCoreOkHttpClient) }

    // Persisted asynchronously; null removes the stored value
    var deviceId: String? = null
        set(value) {
            // The field is set before the background write finishes, so readers see the new value
            // at once; a null value removes the stored key, and overlapping sets may finish in any
            // order.
            CoroutineScope(Dispatchers.IO).launch { SetDeviceIdAction(value, this@OhioStateCoreOkHttpClient).run() }
            field = value
        }

    var deviceToken: String? = null
        set(value) {
            CoroutineScope(Dispatchers.IO).launch { SetDeviceTokenAction(value, this@OhioStateCoreOkHttpClient).run() }
            field = value
        }

    /**
     * OkHttp runs application interceptors in the order they are added, so logging sees requests
     * after the no-auth, header and authentication steps. headerInterceptor is declared below but
     * is read only when this lazy block first runs, after construction.
     */
    val authClient by lazy {
        OkHttpClient.Builder().apply {
            cookieJar(this@OhioStateCoreOkHttpClient.cookieJar)
            addInterceptor(NoAuthInterceptor(this@OhioStateCoreOkHttpClient))
            interceptors().add(headerInterceptor)
            addInterceptor(AuthenticationInterceptor(this@OhioStateCoreOkHttpClient))
            // BASIC logs only the request and response lines, not headers or bodies.
            HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BASIC
            }.also { addInterceptor(it) }
            cache(httpCache)
        }.build()
    }

    /**
     * A private dispatcher allows one request per host at a time. With no interceptors and no
     * cache, a replayed request skips authentication handling.
     */
    val cachedClient by lazy {
        OkHttpClient.Builder().dispatcher(Dispatcher().apply {
            maxRequestsPerHost = 1
        }).cookieJar(cookieJar).build()
    }

    private val headerInterceptor by lazy { HeadersInterceptor(this) }
    val userAgent by lazy {
        "${appInfo.appName}:${appInfo.versionName}/${appInfo.versionCode}; ${Build.BRAND}; " +
            "${Build.MANUFACTURER} ${Build.MODEL}/${Build.DISPLAY}; Android v${Build.VERSION.RELEASE}; " +
            "Android SDK Level ${Build.VERSION.SDK_INT}"
    }


    /**
     * Settings load before anything else. The policy switch lets every cookie through, and the
     * manager becomes the JVM-wide default CookieHandler, so other java.net code shares this
     * store.
     */
    init {
        OhioStateCoreService.loadSettings(context)
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL)
        CookieHandler.setDefault(cookieManager)
        cookies = cookieManager.cookieStore.cookies
        // userId stays null unless the session is logged in.
        if (session.isLoggedIn()) {
            userId = session.username
        }
        // Restore the stored device token and id
        runBlocking(Dispatchers.IO) {
            deviceToken = getStringPreference(DataStorePreferenceKey.DEVICE_TOKEN, dataStore).first()
            deviceId = getStringPreference(DataStorePreferenceKey.DEVICE_ID, dataStore).first()
        }
    }

    // Offline requests fall back to the cached responses
    fun addCacheControl (request: Request.Builder): Request.Builder {
        // Any exception while checking connectivity, or missing capabilities, counts as offline.
        var online = true
        try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val nc = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            // getNetworkCapabilities returns null when there is no active network.
            if (nc == null || !nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                AppLogger.log(
                    "ProjectService", "network unavailable"
                )
                online = false
            }
        } catch (e: Exception) {
            AppLogger.log(
                "ProjectService", e.localizedMessage
            )
            online = false
        }

        // Online, max-age=0 makes the cache revalidate. Offline, only-if-cached with max-stale
        // 31,536,000 s (365 days) serves a cached entry up to a year old, and OkHttp answers 504
        // when nothing is cached.
        if (online) request.header(
            "Cache-Control", "public, max-age=0"
        )
        else request.header(
            "Cache-Control",
            "public, only-if-cached, max-stale=${60 * 60 * 24 * 365}"
        )
        return request
    }

    fun getHttpCache(): Cache = httpCache

    suspend fun clearLoginDomain() = clearLoginDomain(this)

    fun clearCookies() {
        cookieManager.cookieStore.removeAll()
        // Refreshes the snapshot so it is empty after removeAll.
        cookies = cookieManager.cookieStore.cookies
    }

    /**
     * Returns false only when JSON parsing throws; a missing body or a null parse result still
     * returns true. string() consumes the body, so the response cannot be read again.
     */
    fun handleAuthResponse(response: Response): Boolean {
        response.body?.run {
            val response = string()
            val ohioResponse = try {
                val parameterizedType = Types.newParameterizedType(
                    OhioStateResponse::class.java, AccountResponseWrapper::class.java
                )
                val jsonAdapter = moshi.adapter<OhioStateResponse<AccountResponseWrapper>>(parameterizedType)
                jsonAdapter.fromJson(response)
            } catch (e: Exception) {
                AppLogger.log(e.message)
                return false
            }
            // The session is updated only when the parse yields a non-null wrapper.
            ohioResponse?.run {
                session.updateFromAccount(data)
            }
            close()
        }
        return true
    }

    suspend fun isAlumniAuth(): Boolean {
        // The && skips the preference read when the feature flag is off, and the stored login
        // domain ordinal must match ALUMNI.
        return featureFlags.isEnabled(Feature.ALUMNI_AUTH) && getIntPreference(
            DataStorePreferenceKey.LOGIN_DOMAIN, dataStore
        ).first() == LoginDomain.ALUMNI.ordinal
    }

    fun buildAlumniAuthBody(cn: String?, pass: String?): RequestBody {
        val credentials = AlumniAuthCredentials(
            cn = cn.toString(),
            password = pass.toString(),
        )
        val jsonAdapter = moshi.adapter(AlumniAuthCredentials::class.java)
        val jsonString = jsonAdapter.toJson(credentials)
        return jsonString.toRequestBody()
    }

    fun reportError(message: String?) {
        ExceptionReporter.log(message.toString())
        ExceptionReporter.report(Error(message))
    }

    /**
     * The message builds auth text first, then request text. Intent extras come only from
     * authResponse, and the intent is broadcast even when both responses are null; the error is
     * reported only if some text was built.
     */
    fun broadcastAuthFailure(
        authResponse: Response?,
        requestResponse: Response? = null
    ) {
        var message: String = ""
        val intent = Intent(OhioStateBroadcast.AUTHENTICATION_ATTEMPT_FAILED.name)

        authResponse?.run {
            message =
                "auth code: ${this.code} auth message: ${this.message} from ${this.request.url} "
            val authCode = this.code
            intent.putExtra(FragmentArgument.AUTHENTICATION_CODE.name, authCode)

            val authMessage = this.message
            intent.putExtra(FragmentArgument.AUTHENTICATION_MESSAGE.name, authMessage)
        }
        requestResponse?.run {
            message =
                "${message}request code: ${this.code} request message: ${this.message} from ${this.request.url}"
        }

        if (message.isNotBlank()) {
            reportError(message)
        }

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /**
     * Reports and broadcasts with no responses attached, restores the dispatcher limit, then hands
     * back the original response, which may be null.
     */
    fun handleLoginError(e: Exception, originalResponse: Response?): Response? {
        e.printStackTrace()
        reportError(e.message)
        broadcastAuthFailure(null)
        clearConnectionPool()
        return originalResponse
    }

    fun clearConnectionPool() {
        // Sets authClient's per-host limit to 5, OkHttp's default; the call also forces authClient
        // to be built if it is not yet.
        authClient.dispatcher.maxRequestsPerHost = 5
    }

    fun handleSuccessfulLogin(authResponse: Response, authClientResponse: Response, request: Request, loginPath: String, loginDomain: LoginDomain): Response {
        // The login domain is stored in the background whatever the outcome, so isAlumniAuth may
        // read the old value briefly.
        CoroutineScope(Dispatchers.IO).launch {
            putIntPreference(
                DataStorePreferenceKey.LOGIN_DOMAIN, dataStore, loginDomain.ordinal
            )
        }
        // Because of &&, the body is parsed only for codes below 400; a 302 with a parsable body
        // succeeds, and a 401 goes straight to the else branch.
        if (authResponse.code < 400 && handleAuthResponse(authResponse)) {
            AppLogger.log("Authentication Successful with $loginPath")
            val authEnum = when (loginDomain) {
                LoginDomain.OHIO_STATE -> AuthenticationTypeEnum.OHIO_STATE_SHIBBOLETH.analyticsName
                LoginDomain.ALUMNI -> AuthenticationTypeEnum.ALUMNI_ASSOCIATION_TAS.analyticsName
            }
            analytics.logEvent(
                AnalyticsEventName.LOGIN,
                null,
                mapOf(
                    AnalyticsEventParameter.AUTHENTICATION_TYPE to authEnum
                )
            )
            val intent = Intent(OhioStateBroadcast.AUTHENTICATION_ATTEMPT_SUCCEEDED.name)
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            clearConnectionPool()
            authClientResponse.close()
            // authClientResponse is closed first; the caller owns the new response returned by the
            // replay.
            return cachedClient.newCall(request).execute()
        } else {
            clearConnectionPool()
            authClientResponse.close()
            // authResponse is returned unclosed and belongs to the caller.
            return authResponse
        }
    }
}
