package app.startup

import android.app.Application
import android.content.BroadcastReceiver
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.size.Precision
import coil.util.CoilUtils
import com.google.firebase.FirebaseApp
import networking.HeaderInterceptor
import okhttp3.Dispatcher
import okhttp3.OkHttpClient

/**
 * Passed to availableMemoryPercentage in newImageLoader(); 0.25 is one quarter.
 */
const val CACHE_SIZE_PERCENTAGE = 0.25

abstract class BaseApplication : Application(), ImageLoaderFactory {

    val receivers = mutableListOf<BroadcastReceiver>()

    override fun newImageLoader(): ImageLoader {
        val builder = ImageLoader.Builder(this)
        builder.availableMemoryPercentage(CACHE_SIZE_PERCENTAGE)
        // The initializer defers building the cache, dispatcher and client until the first call.
        builder.okHttpClient {
            val cache = CoilUtils.createDefaultCache(applicationContext)

            //Set long cache age.
            val interceptor = HeaderInterceptor("Cache-Control", "max-age=31536000,public")

            //allow as many calls per host as the dispatcher allows in total.
            val dispatcher = Dispatcher()
            // The setter rejects anything below 1.
            dispatcher.maxRequestsPerHost = dispatcher.maxRequests

            OkHttpClient.Builder()
                .cache(cache)
                .dispatcher(dispatcher)
                .addNetworkInterceptor(interceptor)
                .build()
        }
        // Every default stays except the precision, which is forced to Precision.EXACT.
        builder.precision(Precision.EXACT)
        return builder.build()
    }

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
    }

    override fun onTerminate() {
        // Each stored receiver is unregistered before super.onTerminate runs.
        receivers.apply {
            forEach { r ->
                LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(r)
            }
        }
        super.onTerminate()
    }
}
