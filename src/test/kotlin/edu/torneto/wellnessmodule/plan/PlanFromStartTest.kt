package edu.torneto.wellnessmodule.plan

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import app.secure.FakeAndroidKeyStore
import com.google.android.material.bottomnavigation.BottomNavigationView
import edu.torneto.wellness.MainActivity
import edu.torneto.wellness.R
import edu.torneto.wellness.Wellness
import edu.torneto.wellnessmodule.plan.form.WellnessPlanFormFragment
import forms.question.QuestionWithChoices
import networking.OhioStateCoreService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.ContentServer
import java.nio.file.Paths

/** The Plan tab from the app's start: its questions show, an answer is typed, the plan submitted and edited. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Wellness::class)
// Wellness builds its content service when created, so it is created once the settings point at the stand-in.
@LazyApplication(LazyLoad.ON)
class PlanFromStartTest {
    private val server = ContentServer(Paths.get("stubs/data"))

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
    }

    @After
    fun tearDown() {
        server.stop()
        WorkManagerImpl.setDelegate(null)
    }

    /** Idles the main looper until the condition holds, while the server, Room and coroutines answer. */
    private fun until(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(100)
        }
        error("timed out")
    }

    private fun MainActivity.plan(): WellnessPlanFormFragment {
        findViewById<BottomNavigationView>(R.id.activity_main_navigation).selectedItemId = R.id.navigation_wellnessplan
        shadowOf(Looper.getMainLooper()).idle()
        return supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as WellnessPlanFormFragment
    }

    private fun WellnessPlanFormFragment.list() = requireView().findViewById<RecyclerView>(R.id.osu_recyclerview_list_recyclerview)

    private fun WellnessPlanFormFragment.questions() = getViewModel().masterListLiveData.value.orEmpty().filter { it.storedObject is QuestionWithChoices }

    @Test
    fun answersSubmitsAndEditsThePlan() {
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        var form = activity.plan()
        until { form.list().childCount == 3 }
        assertEquals(listOf("textInput", "dropDown"), form.questions().map { (it.storedObject as QuestionWithChoices).question.type })

        val answer = form.list().getChildAt(0).findViewById<EditText>(R.id.form_text_input)
        answer.requestFocus()
        answer.setText("Sleep eight hours")
        answer.clearFocus()
        form.list().getChildAt(2).findViewById<Button>(R.id.submitButton).performClick()
        until { form.getViewModel().isEditable.value == false }

        // Submitting leaves the screen; back on the tab, the plan keeps its answer and is read-only.
        form = activity.plan()
        until { form.questions().size == 2 && form.questions().none { it.isEdit } }
        assertEquals("Sleep eight hours", (form.questions()[0].storedObject as QuestionWithChoices).question.answer)
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        assertTrue(toolbar.menu.findItem(R.id.action_done).isVisible)

        toolbar.menu.performIdentifierAction(R.id.action_done, 0)
        until { form.questions().all { it.isEdit } }
    }
}
