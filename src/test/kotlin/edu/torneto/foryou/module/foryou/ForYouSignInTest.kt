package edu.torneto.foryou.module.foryou

import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import app.secure.FakeAndroidKeyStore
import com.google.android.material.bottomnavigation.BottomNavigationView
import edu.torneto.foryou.module.rallavik.RallaVikArticleDetailFragment
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import edu.torneto.ohiostatecore.model.AbstractRowType
import edu.torneto.ohiostatecore.navigation.OhioStateSignInDialog
import edu.torneto.ohiostatecore.rallavik.RallaVikArticle
import edu.torneto.wellness.MainActivity
import edu.torneto.wellness.R
import edu.torneto.wellness.Wellness
import kotlinx.coroutines.runBlocking
import networking.OhioStateCoreService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import preferences.FeatureFlagStore
import stubs.ContentServer
import java.nio.file.Paths

/**
 * Sign-in, the signed-in feed, sign-out and an article, from the app's start on For You. The app
 * is created once the stand-in server's address is set, since its services are built at its start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Wellness::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ForYouSignInTest {
    private val server = ContentServer(Paths.get("stubs/data"))
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        val url = server.start(0)
        OhioStateCoreService.serverUrls = listOf(url, url)
        OhioStateCoreService.ecpUrl = server.ecpUrl()
        FakeAndroidKeyStore.install()
        // The device is online.
        val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tabs().selectedItemId = R.id.navigation_menu_forYou
        settle { true }
    }

    @After
    fun tearDown() {
        // The preferences DataStore and the server settings are one per process: the next test
        // starts signed out, on the app's own settings.
        OhioStateCoreService.serverUrls = null
        runBlocking { FeatureFlagStore.clearString(DataStorePreferenceKey.USERNAME, activity.userPreferencesRepository) }
        server.stop()
        // WorkManager keeps its first instance for the process: the next app makes its own.
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    }

    /** Runs the main looper until [done] holds, while the network, Room and coroutines answer. */
    private fun settle(done: () -> Boolean) {
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(100)
        }
    }

    private fun tabs() = activity.findViewById<BottomNavigationView>(R.id.activity_main_navigation)

    private fun tab() = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager

    private fun feed() = tab().fragments.filterIsInstance<ForYouCollectionFragment>().first()

    private fun signInItem() = activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_login)

    /** Taps "Sign In" and submits the dialog; returns the dialog. */
    private fun signIn(username: String, password: String): OhioStateSignInDialog {
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, signInItem())
        settle { true }
        val dialog = tab().fragments.filterIsInstance<OhioStateSignInDialog>().first()
        dialog.usernameInput!!.setText(username)
        dialog.passwordInput!!.setText(password)
        dialog.signInButton!!.performClick()
        return dialog
    }

    private fun signedInFeed(): List<RallaVikArticle> {
        signIn("tester.1", "wellness-test-1")
        settle { feed().viewModel.rows.value.orEmpty().any { it.viewType == AbstractRowType.FOR_YOU_ARTICLES.ordinal } }
        return feed().viewModel.rows.value!!.mapNotNull { it.storedObject as? RallaVikArticle }
    }

    @Test
    fun signingInStoresTheAccountAndLoadsTheFeed() {
        assertEquals("Sign In", signInItem().title)
        val articles = signedInFeed()
        assertEquals("tester.1", activity.user.username)
        assertEquals("wellness-test-1", activity.user.getPassword())
        assertEquals("Sign Out", signInItem().title)
        // tester.1 is an administrator: More takes Crisis's place.
        assertNotNull(tabs().menu.findItem(R.id.navigation_admin_more))
        assertEquals(listOf("Drink more water"), articles.map { it.title })
    }

    @Test
    fun aWrongPasswordShowsTheRefusal() {
        val dialog = signIn("tester.1", "not-the-password")
        settle { dialog.errorText!!.text.startsWith("Incorrect") }
        assertEquals("Incorrect username or password.", dialog.errorText!!.text.toString())
        assertNull(activity.user.username)
    }

    @Test
    fun signingOutAfterConfirmingClearsTheAccount() {
        signedInFeed()
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, signInItem())
        settle { true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle { signInItem().title == "Sign In" }
        assertNull(activity.user.username)
        assertNull(activity.user.getPassword())
        assertEquals(listOf<Any>(), activity.coreService.ohioStateCoreService.ohioStateCoreOkHttpClient.cookies)
        assertNull(tabs().menu.findItem(R.id.navigation_admin_more))
    }

    @Test
    fun aFeedArticleOpensItsDetail() {
        val article = signedInFeed().first()
        feed().openArticle(article.identifier!!)
        settle { tab().primaryNavigationFragment is RallaVikArticleDetailFragment }
        val detail = tab().primaryNavigationFragment as RallaVikArticleDetailFragment
        settle { !detail.viewModel.masterList.value.isNullOrEmpty() }
        assertEquals("Drink more water", detail.viewModel.articleFlow.value?.title)
        // The article header, then its components: the heading and the body.
        assertEquals(3, detail.viewModel.masterList.value!!.size)
    }
}
