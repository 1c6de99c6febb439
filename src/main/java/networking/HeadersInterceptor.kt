/*
 * Adds client identity headers to each request before passing it on: device ID and device token
 * when they are non-null, package name as client ID, enabled features, and User-Agent. When
 * contentServerUrl equals testServerUrl, it also reads the SIS override preference synchronously
 * and sets X-OSUMOBILE-ENV from it.
 */
package networking

import preferences.FeatureFlagStore
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import edu.torneto.ohiostatecore.networking.SISOverrideEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * HeadersInterceptor
 *
 * An interceptor to add any necessary headers to the request.
 *
 * @property client the OhioStateCoreOkHttpClient
 */
internal class HeadersInterceptor(
    private val client: OhioStateCoreOkHttpClient
): Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().apply {
            // Against the test content server, tell it which SIS environment to use
            if (client.contentServerUrl == OhioStateCoreService.testServerUrl) {
                // The thread waits for the preference flow's first value; if it is null, the QA
                // ordinal is used.
                runBlocking(Dispatchers.IO) {
                    FeatureFlagStore.getPreference<Int>(DataStorePreferenceKey.SIS_ENV_OVERRIDE, client.dataStore).first() ?: SISOverrideEnum.QA.ordinal
                }.run {
                    // The stored int indexes SISOverrideEnum.values(); only QAP sends "qap", and
                    // every other entry sends "qa".
                    if (SISOverrideEnum.values()[this] == SISOverrideEnum.QAP) {
                        header("X-OSUMOBILE-ENV", "qap")
                    } else {
                        header("X-OSUMOBILE-ENV", "qa")
                    }
                }
            }

            // Add any necessary headers
            client.deviceId?.let {
                header("X-DEVICE-ID", it)
            }

            client.deviceToken?.let {
                header("X-DEVICE-TOKEN", it)
            }

            header("X-CLIENT-ID", client.context.packageName)

            header("X-Enabled-Features", "auth:noredirect,api:notifications")
            // header() replaces any existing value with that name, so this overrides a User-Agent
            // already on the request.
            header("User-Agent", client.userAgent)
        }.build()

        return chain.proceed(request)
    }
}
