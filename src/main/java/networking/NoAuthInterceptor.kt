/*
 * Passes each request on unchanged, with no added headers and no login handling.
 */
package networking

import okhttp3.Interceptor
import okhttp3.Response

internal class NoAuthInterceptor(
    private val client: OhioStateCoreOkHttpClient
): Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
