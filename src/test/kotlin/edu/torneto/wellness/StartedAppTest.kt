package edu.torneto.wellness

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.work.impl.WorkManagerImpl
import app.secure.FakeAndroidKeyStore
import com.google.android.material.bottomnavigation.BottomNavigationView
import networking.OhioStateCoreService
import networking.goOnline
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.ContentServer
import java.nio.file.Paths

/**
 * The ground of the tests that run the app from its start: Wellness and MainActivity against the
 * stand-in server on an online device, and the user's ways of reaching into the screens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Wellness::class)
abstract class StartedAppTest {
    companion object {
        lateinit var server: ContentServer

        // Wellness builds its content service when it is created, before @Before runs: the
        // settings point at the stand-in first.
        @BeforeClass @JvmStatic
        fun startServer() {
            server = ContentServer(Paths.get("stubs/data"))
            val url = server.start(0)
            OhioStateCoreService.serverUrls = listOf(url, url)
            OhioStateCoreService.ecpUrl = server.ecpUrl()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    private var started: MainActivity? = null

    @Before
    fun online() {
        FakeAndroidKeyStore.install()
        goOnline()
    }

    @After
    fun reset() {
        // The selected tab is kept across starts in this process; the next test starts on For You.
        started?.tabs()?.selectedItemId = R.id.navigation_menu_forYou
        settle()
        // Each test creates the app again in this process, and Wellness initializes WorkManager anew.
        forgetWorkManager()
    }

    /** Starts the app, on the given tab if any. */
    fun start(intent: Intent = Intent(Intent.ACTION_MAIN), tab: Int? = null): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { activity ->
            started = activity
            settle()
            tab?.let {
                activity.tabs().selectedItemId = it
                settle()
            }
        }

    /** Runs the main looper while the app's background work answers. */
    fun settle() = repeat(15) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }

    fun MainActivity.tabs(): BottomNavigationView = findViewById(R.id.activity_main_navigation)

    /** The screen the selected tab shows. */
    fun MainActivity.shown(): Fragment? =
        supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else listOf()

    fun MainActivity.texts(): List<String> =
        views(window.decorView).filter { it.isShown }.filterIsInstance<TextView>().map { it.text.toString() }

    /** Taps the shown text, or the row that holds it. */
    fun MainActivity.tap(text: String) {
        var view: View = views(window.decorView).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == text }
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        settle()
    }
}

/** WorkManager keeps its instance in statics that outlive a test; each test starts its own. */
fun forgetWorkManager() {
    for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
        WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
    }
}
