/*
 * Drives MainActivity to the developer options screen and checks its actions against the running
 * app. openDeveloperOptions starts on the For You tab, signs in through the sign-in dialog,
 * switches to the More tab and taps Developer Options; signedOut logs out after each test. Steps
 * that change the UI are each followed by settle() before anything is checked. Helpers tap rows in
 * a scrolled list, press dialog buttons, go back and read integer settings from the preferences
 * DataStore.
 */
package edu.torneto.developer

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Process
import android.view.Window
import java.net.CookieHandler
import java.net.CookieManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import edu.torneto.developer.demousers.DemoUsersFragment
import edu.torneto.developer.featureflags.FeatureFlagsFragment
import edu.torneto.developer.locationoverride.LocationOverrideFragment
import edu.torneto.developer.locationoverride.LocationOverrideViewModel
import com.app.ui.DeveloperItemData
import edu.torneto.developer.markdown.MarkdownTestFragment
import edu.torneto.developer.useraffiliation.CustomUserAffiliationFragment
import edu.torneto.developer.useraffiliation.CustomUserAffiliationViewModel
import edu.torneto.foryou.module.foryou.ForYouCollectionFragment
import edu.torneto.foryou.module.rallavik.RallaVikArticleDetailFragment
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import edu.torneto.ohiostatecore.model.Affiliation
import edu.torneto.ohiostatecore.model.CampusAffiliation
import edu.torneto.ohiostatecore.navigation.OhioStateSignInDialog
import edu.torneto.ohiostatecore.networking.ServerEnvironmentEnum
import edu.torneto.ohiostatecore.rallavik.RallaVikArticle
import edu.torneto.wellness.MainActivity
import edu.torneto.wellness.R
import edu.torneto.wellness.StartedAppTest
import app.alerts2.LabeledValue
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import networking.OhioStateCoreService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess
import preferences.getIntPreference

/**
 * The developer screens, reached from the admin More tab once the administrator has signed in
 * (an administrator account turns developer mode on).
 */
class DeveloperScreensTest : StartedAppTest() {
    private lateinit var activity: MainActivity

    @Before
    fun openDeveloperOptions() {
        activity = start(tab = R.id.navigation_menu_forYou)
        signIn()
        // Signing in rebuilds the tabs: More takes Crisis's place.
        activity.tabs().selectedItemId = R.id.navigation_wellnesssupport
        settle()
        activity.tabs().selectedItemId = R.id.navigation_admin_more
        settle()
        activity.tap("Developer Options")
    }

    @After
    fun signedOut() {
        // The preferences DataStore is one per process: signing out puts back the settings these
        // screens change, and the next test starts signed out.
        activity.user.logout(activity.coreService.ohioStateCoreService.ohioStateCoreOkHttpClient)
        settle()
    }

    private fun signIn() {
        // Opens the sign-in dialog by passing the toolbar's login item to onMenuItemSelected, as
        // choosing it from the menu would.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_login))
        settle()
        // The dialog is looked up among the fragments of the shown fragment's parent manager;
        // first() throws if the dialog did not open.
        val dialog = activity.shown()!!.parentFragmentManager.fragments.filterIsInstance<OhioStateSignInDialog>().first()
        dialog.usernameInput!!.setText("tester.1")
        dialog.passwordInput!!.setText("wellness-test-1")
        dialog.signInButton!!.performClick()
        settle()
    }

    /** Scrolls the shown list until the row reads [text], then taps it. */
    private fun tapRow(text: String) {
        // Only the first RecyclerView under the shown fragment is scrolled.
        val list = views(activity.shown()!!.requireView()).filterIsInstance<RecyclerView>().first()
        var position = 0
        // Scrolls one position further each round until the text is on screen, stopping after
        // itemCount rounds. If the row never appears, tap is still called with the text absent.
        while (text !in activity.texts() && position < list.adapter!!.itemCount) {
            list.scrollToPosition(position++)
            settle()
        }
        activity.tap(text)
    }

    private fun okLatestDialog(button: Int = DialogInterface.BUTTON_POSITIVE) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        settle()
    }

    private fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
    }

    /**
     * Blocks for the first value that the setting's Flow emits.
     */
    private fun stored(key: DataStorePreferenceKey): Int? = runBlocking { getIntPreference(key, activity.userPreferencesRepository).first() }

    @Test
    fun eachDeveloperScreenOpensFromItsRow() {
        assertTrue(activity.shown() is DeveloperFragment)
        // Each pair is a row label and the fragment class that row must open. Going back after
        // each check returns to the list, so the next row can be tapped.
        for ((row, screen) in listOf(
            "Location Override" to LocationOverrideFragment::class, "Set User Affiliation" to CustomUserAffiliationFragment::class,
            "Log in as Demo User" to DemoUsersFragment::class, "Feature Flag Manager" to FeatureFlagsFragment::class,
            "Markdown Sample" to MarkdownTestFragment::class
        )) {
            tapRow(row)
            assertEquals(screen, activity.shown()!!::class)
            back()
            assertTrue(activity.shown() is DeveloperFragment)
        }
    }

    @Test
    fun switchingTheServerToTestSignsInAgainAndRestartsTheApp() {
        val client = activity.coreService.ohioStateCoreService.ohioStateCoreOkHttpClient
        // Clearing cookies first means a non-empty cookie store later can only come from the new
        // sign-in.
        client.clearCookies()
        activity.tap("Test")
        // The choice is stored as soon as Test is tapped, before the dialog is answered.
        assertEquals(ServerEnvironmentEnum.TEST.ordinal, stored(DataStorePreferenceKey.SERVER_ENDPOINT))
        okLatestDialog(DialogInterface.BUTTON_NEUTRAL)
        // Runs up to 20 settle rounds and stops settling once ShadowProcess reports this process
        // killed, so the loop ends even if the kill never happens.
        for (i in 0 until 20) if (!ShadowProcess.wasKilled(Process.myPid())) settle()
        assertEquals(OhioStateCoreService.testServerUrl, runBlocking { OhioStateCoreService.getContentServerBaseUrl(activity.userPreferencesRepository) })
        // Signed in again: the client's cookie store holds a session again.
        assertFalse((CookieHandler.getDefault() as CookieManager).cookieStore.cookies.isEmpty())
        assertEquals("tester.1", activity.user.username)
        // The app is launched anew and this process ends.
        val launched = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_MAIN, launched.action)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }

    @Test
    fun turningOnDeveloperFeatureFlagsOffersArticleSharing() {
        tapRow("Feature Flag Manager")
        activity.tap("Use developer feature flags")
        activity.tabs().selectedItemId = R.id.navigation_menu_forYou
        settle()
        val feed = activity.shown() as ForYouCollectionFragment
        // Opens the first feed row that stores a RallaVikArticle; firstNotNullOf throws if the
        // feed has none.
        val article = feed.viewModel.rows.value!!.firstNotNullOf { it.storedObject as? RallaVikArticle }
        feed.openArticle(article.identifier!!)
        settle()
        assertTrue(activity.shown() is RallaVikArticleDetailFragment)
        assertTrue(activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_share_item).isVisible)
    }

    @Test
    fun aDemoUserSignsIn() {
        tapRow("Log in as Demo User")
        activity.tap("student")
        assertEquals("student", activity.user.username)
        assertTrue(activity.user.isStudent())
        // After the demo sign-in, the developer list is shown again.
        assertTrue(activity.shown() is DeveloperFragment)
    }

    @Test
    fun aLocationOverrideIsSavedAndReadBack() {
        tapRow("Location Override")
        // tapRow also works on the override list, scrolling to the Wooster row before tapping it.
        tapRow(CampusAffiliation.WOOSTER.displayName)
        assertEquals(CampusAffiliation.WOOSTER.ordinal, stored(DataStorePreferenceKey.LOCATION_OVERRIDE))
        // The list is built again from the stored choice: Wooster is the checked row.
        val rows = ViewModelProvider(activity.shown()!!)[LocationOverrideViewModel::class.java].overrideFlow.value!!
        // A row counts as checked when its value equals its kind's ordinal, so exactly one row,
        // Wooster, is expected to pass the filter.
        assertEquals(listOf(CampusAffiliation.WOOSTER), rows.map { it.storedObject as DeveloperItemData }.filter { it.value == it.kind.ordinal }.map { it.kind })
    }

    @Test
    fun anAffiliationIsSavedAndReadBack() {
        tapRow("Set User Affiliation")
        val screen = activity.shown() as CustomUserAffiliationFragment
        // Calls the radio handler directly with a FACULTY value rather than tapping a row.
        screen.onRadioSelected(LabeledValue(Affiliation.FACULTY.ordinal, Affiliation.FACULTY.affiliationDisplayName, false))
        settle()
        assertEquals(Affiliation.FACULTY.ordinal, stored(DataStorePreferenceKey.CUSTOM_PRIMARY_AFFILIATION))
        // Opened again, the screen highlights the saved affiliation.
        back()
        tapRow("Set User Affiliation")
        val affiliations = ViewModelProvider(activity.shown()!!)[CustomUserAffiliationViewModel::class.java].affiliations
        // The view model comes from the reopened screen, and settle() runs before its affiliations
        // value is read.
        settle()
        assertEquals(listOf(Affiliation.FACULTY.ordinal), affiliations.value!!.filter { it.highlighted }.map { it.value })
    }

    @Test
    fun theMarkdownScreenRoutesItsLinks() {
        tapRow("Markdown Sample")
        val screen = activity.shown() as MarkdownTestFragment
        screen.openUri("https://reporting.example/reportingform.php?layout_id=31")
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        // A web link starts an activity whose data is the same link, unchanged.
        assertEquals("https://reporting.example/reportingform.php?layout_id=31", app.nextStartedActivity.dataString)
        screen.openUri("ohiostate-internal://crisis-text-line")
        // The internal-scheme link is turned into an smsto intent carrying exactly the asserted
        // data.
        assertEquals("smsto:741741", app.nextStartedActivity.dataString)
    }
}
