package app.startup

import android.app.Application
import android.content.BroadcastReceiver
import coil.size.Precision
import lh.c0_2
import lh.o_2
import networking.HeaderInterceptor
import u4.f_2
import u4.g_2

/**
 * Assigned to builder.e in a(); 0.25 is one quarter.
 */
const val CACHE_SIZE_PERCENTAGE = 0.25

abstract class BaseApplication : Application(), g_2 {

    val receivers = mutableListOf<BroadcastReceiver>()

    override fun a(): f_2 {
        val builder = f_2.a_2(this)
        builder.e = CACHE_SIZE_PERCENTAGE
        // lazy defers building the cache, dispatcher and client until the value is first read.
        builder.c = k5.b_2(lazy {
            val cache = k5.e_2.a(applicationContext)

            //Set long cache age.
            val interceptor = HeaderInterceptor("Cache-Control", "max-age=31536000,public")

            //allow as many calls per host as the dispatcher allows in total.
            val dispatcher = o_2()
            // The value is read and written under the dispatcher's lock, and the require rejects
            // anything below 1 before it reaches b.
            val maxRequests = synchronized(dispatcher) { dispatcher.a }
            require(maxRequests >= 1) { "max < 1: $maxRequests" }
            synchronized(dispatcher) { dispatcher.b = maxRequests }
            dispatcher.d()

            val clientBuilder = c0_2.a_2()
            clientBuilder.k = cache
            clientBuilder.a = dispatcher
            clientBuilder.d.add(interceptor)
            c0_2(clientBuilder)
        })
        // Copies every default except the third argument, which is forced to Precision.EXACT.
        val defaults = builder.b
        builder.b = f5.b_2(
            defaults.a, defaults.b, Precision.EXACT, defaults.d, defaults.e, defaults.f,
            defaults.g, defaults.h, defaults.i, defaults.j, defaults.k, defaults.l
        )
        return builder.a()
    }

    override fun onCreate() {
        super.onCreate()
        w8.c_2.e(this)
    }

    override fun onTerminate() {
        // Each stored receiver is handed to d before super.onTerminate runs.
        receivers.apply {
            forEach { r ->
                m3.a_2.a(applicationContext).d(r)
            }
        }
        super.onTerminate()
    }
}
