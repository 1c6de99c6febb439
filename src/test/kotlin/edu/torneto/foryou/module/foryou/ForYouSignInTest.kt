/*
 * Drives the whole app from MainActivity on the For You tab: sign-in, the signed-in feed, a
 * refused password, sign-out, article detail, feature-driven info cells and sharing. tab() is the
 * child fragment manager of the activity's primary navigation fragment, and feed() is the
 * ForYouCollectionFragment inside it. signIn() opens OhioStateSignInDialog through the toolbar's
 * menu item and submits it without waiting. Each test acts, then calls settle with a condition,
 * polling the main looper until it holds. The @After clears the stored username so the next test
 * starts signed out.
 */
package edu.torneto.foryou.module.foryou

import android.content.DialogInterface
import android.os.Looper
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import edu.torneto.foryou.module.rallavik.RallaVikArticleDetailFragment
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import edu.torneto.ohiostatecore.model.AbstractRowType
import edu.torneto.ohiostatecore.navigation.OhioStateSignInDialog
import edu.torneto.ohiostatecore.rallavik.RallaVikArticle
import edu.torneto.wellness.MainActivity
import edu.torneto.wellness.R
import app.fragment.OhioStateFragment
import edu.torneto.ohiostatecore.jalnonex.InfoCell
import android.content.Intent
import org.junit.Assert.assertTrue
import edu.torneto.wellness.StartedAppTest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import preferences.FeatureFlagStore

/**
 * Sign-in, the signed-in feed, sign-out and an article, from the app's start on For You.
 */
class ForYouSignInTest : StartedAppTest() {
    /**
     * Reassigned when a test starts the app again, so the helpers read whichever activity was
     * started last.
     */
    private lateinit var activity: MainActivity

    @Before
    fun startOnForYou() {
        activity = start(tab = R.id.navigation_menu_forYou)
    }

    @After
    fun signedOut() {
        // The preferences DataStore is one per process: the next test starts signed out.
        runBlocking { FeatureFlagStore.clearString(DataStorePreferenceKey.USERNAME, activity.userPreferencesRepository) }
    }

    /** Runs the main looper until [done] holds, while the network, Room and coroutines answer. */
    private fun settle(done: () -> Boolean) {
        // At most 50 rounds of 100 ms, about 5 s; it returns early once done holds but never
        // fails, leaving the next assertion to report a timeout. settle { true } runs the looper
        // once, and settle { false } always waits the full time.
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(100)
        }
    }

    /**
     * The !! fails fast when no navigation fragment is primary yet; the tab's screens and dialogs
     * live in that fragment's child manager.
     */
    private fun tab() = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager

    /**
     * first() throws when no feed fragment is attached to the tab.
     */
    private fun feed() = tab().fragments.filterIsInstance<ForYouCollectionFragment>().first()

    private fun signInItem() = activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_login)

    /** Taps "Sign In" and submits the dialog; returns the dialog. */
    private fun signIn(username: String, password: String): OhioStateSignInDialog {
        // The same menu item signs in or out, and its title switches between "Sign In" and "Sign
        // Out", as the tests check.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, signInItem())
        // One looper pass lets the dialog's fragment transaction commit before the dialog is
        // looked up.
        settle { true }
        val dialog = tab().fragments.filterIsInstance<OhioStateSignInDialog>().first()
        dialog.usernameInput!!.setText(username)
        dialog.passwordInput!!.setText(password)
        dialog.signInButton!!.performClick()
        return dialog
    }

    private fun signedInFeed(): List<RallaVikArticle> {
        signIn("tester.1", "wellness-test-1")
        // Waits for an article row rather than any row, since the header row comes ahead of the
        // articles.
        settle { feed().viewModel.rows.value.orEmpty().any { it.viewType == AbstractRowType.FOR_YOU_ARTICLES.ordinal } }
        // Header rows hold strings, so the safe cast drops them and keeps only the articles.
        return feed().viewModel.rows.value!!.mapNotNull { it.storedObject as? RallaVikArticle }
    }

    @Test
    fun signingInStoresTheAccountAndLoadsTheFeed() {
        // Signed out at the start, which the @After of any earlier test ensures.
        assertEquals("Sign In", signInItem().title)
        val articles = signedInFeed()
        assertEquals("tester.1", activity.user.username)
        assertEquals("wellness-test-1", activity.user.getPassword())
        assertEquals("Sign Out", signInItem().title)
        // tester.1 is an administrator: More takes Crisis's place.
        assertNotNull(activity.tabs().menu.findItem(R.id.navigation_admin_more))
        // The server's article, and the bundled explore section's in the first week.
        assertEquals(setOf("Drink more water", "Take a breath"), articles.map { it.title }.toSet())
    }

    @Test
    fun aWrongPasswordShowsTheRefusal() {
        val dialog = signIn("tester.1", "not-the-password")
        // Waiting on the prefix ends as soon as the refusal shows; the full text is checked next.
        settle { dialog.errorText!!.text.startsWith("Incorrect") }
        assertEquals("Incorrect username or password.", dialog.errorText!!.text.toString())
        assertNull(activity.user.username)
    }

    @Test
    fun signingOutAfterConfirmingClearsTheAccount() {
        signedInFeed()
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, signInItem())
        // Signed in, the same item asks for confirmation in an AlertDialog, and its positive
        // button confirms.
        settle { true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle { signInItem().title == "Sign In" }
        assertNull(activity.user.username)
        assertNull(activity.user.getPassword())
        // Sign-out also empties the HTTP client's cookie list.
        assertEquals(listOf<Any>(), activity.coreService.ohioStateCoreService.ohioStateCoreOkHttpClient.cookies)
        assertNull(activity.tabs().menu.findItem(R.id.navigation_admin_more))
    }

    @Test
    fun aFeedArticleOpensItsDetail() {
        val article = signedInFeed().first { it.title == "Drink more water" }
        feed().openArticle(article.identifier!!)
        settle { tab().primaryNavigationFragment is RallaVikArticleDetailFragment }
        val detail = tab().primaryNavigationFragment as RallaVikArticleDetailFragment
        // The detail fragment becomes primary before its view model has loaded, so a second wait
        // is needed for its list.
        settle { !detail.viewModel.masterList.value.isNullOrEmpty() }
        assertEquals("Drink more water", detail.viewModel.articleFlow.value?.title)
        // The article header, then its components: the heading and the body.
        assertEquals(3, detail.viewModel.masterList.value!!.size)
    }

    @Test
    fun theUsersFeaturesFromTheNextStartShowAnInfoCellAndShareArticles() {
        signedInFeed()
        // The user's features come with the feature list at each start; the info cells they allow
        // load at the start after that.
        repeat(2) {
            // Two restarts: the first brings the user's features and the second loads the cells
            // they allow, each waiting the full 5 s.
            activity.finish()
            activity = start(tab = R.id.navigation_wellnesssupport)
            settle { false }
        }
        val support = activity.shown() as OhioStateFragment
        // single() fails unless exactly one InfoCell is among the alert rows.
        val cell = support.alertsViewModel.alerts.value.orEmpty().mapNotNull { it.storedObject as? InfoCell }.single()
        assertEquals("Plan your week", cell.title)
        support.onDismiss(cell)
        settle { support.alertsViewModel.alerts.value.orEmpty().none { it.storedObject is InfoCell } }
        activity.finish()
        // One more start, and the dismissed cell does not come back.
        activity = start(tab = R.id.navigation_wellnesssupport)
        assertTrue((activity.shown() as OhioStateFragment).alertsViewModel.alerts.value.orEmpty().none { it.storedObject is InfoCell })

        // Articles can be shared.
        activity.tabs().selectedItemId = R.id.navigation_menu_forYou
        settle { false }
        feed().openArticle("article-hydrate")
        settle { false }
        val share = activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_share_item)
        assertTrue(share.isVisible)
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, share)
        settle { false }
        // The started intent wraps the share intent in EXTRA_INTENT; this typed getParcelableExtra
        // overload is available from API 33.
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("View Drink more water\nhttps://content.example/news/article/"))
    }
}
