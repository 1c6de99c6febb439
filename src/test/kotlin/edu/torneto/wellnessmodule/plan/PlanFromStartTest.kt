package edu.torneto.wellnessmodule.plan

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import app.secure.FakeAndroidKeyStore
import com.google.android.material.bottomnavigation.BottomNavigationView
import edu.torneto.wellness.MainActivity
import edu.torneto.wellness.R
import edu.torneto.wellness.Wellness
import edu.torneto.wellnessmodule.plan.form.WellnessPlanChoicesFragment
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.ContentServer
import java.nio.file.Paths

/** The Plan tab from the app's start: its questions show, an answer is typed, choices picked, the plan submitted and edited. */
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

    private lateinit var activity: MainActivity

    @After
    fun tearDown() {
        // The last tab is kept for the next start, also in this process: For You, where the app first opens, is left selected.
        activity.findViewById<BottomNavigationView>(R.id.activity_main_navigation).selectedItemId = R.id.navigation_menu_forYou
        settle()
        server.stop()
        // The next test's app reads the server settings again.
        OhioStateCoreService.serverUrls = null
        OhioStateCoreService.ecpUrl = null
        WorkManagerImpl.setDelegate(null)
        // setDelegate keeps the default instance, which a later initialize would hand out again with this app's workers.
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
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

    private fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(100)
    }

    private fun MainActivity.shown() = supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment

    private fun MainActivity.plan(): WellnessPlanFormFragment {
        findViewById<BottomNavigationView>(R.id.activity_main_navigation).selectedItemId = R.id.navigation_wellnessplan
        shadowOf(Looper.getMainLooper()).idle()
        return shown() as WellnessPlanFormFragment
    }

    private fun WellnessPlanFormFragment.list() = requireView().findViewById<RecyclerView>(R.id.osu_recyclerview_list_recyclerview)

    private fun WellnessPlanFormFragment.questions() = getViewModel().masterListLiveData.value.orEmpty().filter { it.storedObject is QuestionWithChoices }

    private fun View.editText(): EditText? = this as? EditText
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).editText() } }

    private fun WellnessPlanFormFragment.picked() = (questions()[1].storedObject as QuestionWithChoices).choices.filter { it.isChecked }.map { it.title }.sorted()

    @Test
    fun answersPicksSubmitsAndEditsThePlan() {
        activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        var form = activity.plan()
        until { form.list().childCount == 3 }
        assertEquals(listOf("textInput", "dropDown"), form.questions().map { (it.storedObject as QuestionWithChoices).question.type })

        val answer = form.list().getChildAt(0).findViewById<EditText>(R.id.form_text_input)
        answer.requestFocus()
        answer.setText("Sleep eight hours")
        answer.clearFocus()

        // The drop-down opens the choices; an own response, typed in the add dialog, is listed first.
        form.list().getChildAt(1).findViewById<View>(R.id.dropdown_menu_clear_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = activity.shown() as WellnessPlanChoicesFragment
        val choices = picker.requireView().findViewById<RecyclerView>(R.id.wellness_plan_choices_list)
        fun boxes() = (0 until choices.childCount).mapNotNull { choices.getChildAt(it).findViewById<CheckBox>(R.id.wellness_plan_choice_item_checkbox_checkbox) }
        until { boxes().size == 3 }
        picker.requireView().findViewById<View>(R.id.wellness_plan_choices_add).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.window!!.decorView.editText()!!.setText("My roommate")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until { boxes().firstOrNull()?.text == "My roommate" }
        settle()
        boxes().first { it.text == "Family" }.performClick()
        settle()
        boxes().first { it.text == "My roommate" }.performClick()
        settle()
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_done, 0)
        until { activity.shown() is WellnessPlanFormFragment && form.questions().size == 2 && form.picked().size == 2 }
        assertEquals(listOf("Family", "My roommate"), form.picked())

        form.list().getChildAt(2).findViewById<Button>(R.id.submitButton).performClick()
        until { form.getViewModel().isEditable.value == false }

        // Submitting leaves the screen; back on the tab, the plan keeps its answers and is read-only.
        form = activity.plan()
        until { form.questions().size == 2 && form.questions().none { it.isEdit } }
        assertEquals("Sleep eight hours", (form.questions()[0].storedObject as QuestionWithChoices).question.answer)
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        assertTrue(toolbar.menu.findItem(R.id.action_done).isVisible)

        toolbar.menu.performIdentifierAction(R.id.action_done, 0)
        until { form.questions().all { it.isEdit } }
    }
}
