/*
 * Builds an OhioStateCoreService wired from test parts. It installs FakeAndroidKeyStore and marks
 * the device online. It then creates EncryptedStorage, a fresh preferences file, a
 * UserRoleSingleton, FeatureFlagManager, AnalyticsTracker, a user state with the default
 * affiliation fixed to STUDENT, and an OhioStateCoreOkHttpClient built on them. goOnline sets
 * Robolectric's connectivity shadow so the active network reports internet capability.
 */
package networking

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import preferences.UserPreferencesRepository
import roles.UserRoleSingleton

/** The content-server service of an online device, pointed at a started stand-in server. */
fun standInService(baseUrl: String, moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()): OhioStateCoreService {
    // Both server URLs are the same base, so requests reach the given server whichever entry is
    // used. The list is set on the class, so the latest call applies to every service.
    OhioStateCoreService.serverUrls = listOf(baseUrl, baseUrl)
    FakeAndroidKeyStore.install()
    val context = ApplicationProvider.getApplicationContext<Context>()
    goOnline()
    val storage = EncryptedStorage(context)
    val dataStore = UserPreferencesRepository(PreferenceDataStoreFactory.create {
        // System.nanoTime gives each call its own file. DataStore throws if two active instances
        // open one file in a process.
        context.preferencesDataStoreFile("stand-in-${System.nanoTime()}")
    })
    val roles = UserRoleSingleton()
    val flags = FeatureFlagManager(dataStore, AppName(context), roles)
    val analytics = AnalyticsTracker(context)
    val user = object : AppUserState(context, storage, flags, analytics, roles, dataStore) {
        // Fixes the default affiliation to STUDENT for every user state this function builds.
        override fun defaultAffiliation() = Affiliation.STUDENT
    }
    val client = OhioStateCoreOkHttpClient(context, storage, dataStore, user, moshi,
        AppBuildInfo(context.packageName, 1, "1.0"), flags, analytics)
    return OhioStateCoreService(context, moshi, client, flags, user, null,
        OSUDateFormat(dataStore, AppName(context)), dataStore, storage)
}

/** The device is online: without it the client answers every request from its cache only. */
fun goOnline() {
    val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
    // A new NetworkCapabilities with only NET_CAPABILITY_INTERNET is attached to whichever network
    // is active.
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
        shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    })
}
