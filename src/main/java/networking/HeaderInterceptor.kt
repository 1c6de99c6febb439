package networking

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sets one header on every network response, replacing the value the server sent.
 */
class HeaderInterceptor(private val name: String, private val value: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request()).newBuilder().header(name, value).build()
}
