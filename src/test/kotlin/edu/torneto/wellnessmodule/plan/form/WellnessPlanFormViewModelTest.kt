/*
 * Builds a WellnessPlanFormViewModel over the seeded database, a DataStore for each test instance
 * and a networking stack assembled from the app's own classes. It checks two paths. Answers and
 * picks written through the model reappear in masterListLiveData, and the WELLNESS_PLAN_SUBMITTED
 * flag decides whether the question row is editable. Each assertion reads the first
 * QuestionWithChoices row after awaitValue sees the expected state.
 */
package edu.torneto.wellnessmodule.plan.form

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsTracker
import app.contact.AppBuildInfo
import app.contact.OSUDateFormat
import app.featureflags.FeatureFlagManager
import app.osu.ui.AppUserState
import app.osu.ui.AsyncRowWithValidation
import app.secure.EncryptedStorage
import app.secure.FakeAndroidKeyStore
import app.startup.AppName
import com.squareup.moshi.Moshi
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import edu.torneto.ohiostatecore.model.Affiliation
import edu.torneto.wellnessmodule.plan.WellnessPlanChoice
import forms.question.QuestionWithChoices
import kotlinx.coroutines.runBlocking
import networking.OhioStateCoreOkHttpClient
import networking.OhioStateCoreService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import preferences.UserPreferencesRepository
import preferences.setFlag
import roles.UserRoleSingleton
import welnelio.WelneLio

@RunWith(RobolectricTestRunner::class)
class WellnessPlanFormViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val holder = planDatabase()
    /**
     * The nanoTime suffix gives each test instance its own file. DataStore throws when two
     * instances are active on one file, and a flag set in one test would otherwise be seen by the
     * next.
     */
    private val preferences = UserPreferencesRepository(PreferenceDataStoreFactory.create {
        context.preferencesDataStoreFile("plan-${System.nanoTime()}")
    })

    private fun model(): WellnessPlanFormViewModel {
        // Installed before EncryptedStorage is created, because Robolectric does not provide the
        // Android key store.
        FakeAndroidKeyStore.install()
        val storage = EncryptedStorage(context)
        val roles = UserRoleSingleton()
        val flags = FeatureFlagManager(preferences, AppName(context), roles)
        val analytics = AnalyticsTracker(context)
        // The anonymous subclass fixes the default affiliation to STUDENT.
        val user = object : AppUserState(context, storage, flags, analytics, roles, preferences) {
            override fun defaultAffiliation() = Affiliation.STUDENT
        }
        val moshi = Moshi.Builder().build()
        val client = OhioStateCoreOkHttpClient(context, storage, preferences, user, moshi, AppBuildInfo(context.packageName, 1, "1.0"), flags, analytics)
        val service = OhioStateCoreService(context, moshi, client, flags, user, null, OSUDateFormat(preferences, AppName(context)), preferences, storage)
        // WelneLio gets the same holder, so the model and WelneLio work on one database.
        return WellnessPlanFormViewModel(holder, WelneLio(service, holder), preferences, context)
    }

    /**
     * A null list counts as empty, and first() throws NoSuchElementException when no question row
     * exists.
     */
    private fun questionRow(rows: List<AsyncRowWithValidation>?) = rows.orEmpty().first { it.storedObject is QuestionWithChoices }

    @Test
    fun aSavedAnswerAndAPickedChoiceAreReadBack() {
        val model = model()
        runBlocking {
            model.saveAnswer("feel", "Rested")
            model.updateIsSelected(WellnessPlanChoice("tired", "feel", "tired", isChecked = true))
        }
        // The wait skips emissions from before the save by requiring a non-null answer.
        val question = questionRow(model.masterListLiveData.awaitValue { questionRow(it).storedObject.let { q ->
            (q as QuestionWithChoices).question.answer != null } }).storedObject as QuestionWithChoices
        assertEquals("Rested", question.question.answer)
        assertEquals(listOf("tired"), question.choices.filter { it.isChecked }.map { it.id })
    }

    @Test
    fun aSubmittedPlanIsReadOnlyUntilMarkedNotSubmitted() {
        // The flag is set before the model is built, so the model's first list already reflects a
        // submitted plan.
        runBlocking { setFlag(DataStorePreferenceKey.WELLNESS_PLAN_SUBMITTED, preferences, true) }
        val model = model()
        assertEquals(false, questionRow(model.masterListLiveData.awaitValue { it.orEmpty().isNotEmpty() }).isEdit)

        runBlocking {
            setFlag(DataStorePreferenceKey.WELLNESS_PLAN_SUBMITTED, preferences, false)
            // SubmittedStateLoader is run by hand so the model re-reads the now false flag. The
            // next wait expects isEdit to turn true.
            SubmittedStateLoader(preferences, model).invoke()
        }
        assertEquals(true, questionRow(model.masterListLiveData.awaitValue { questionRow(it).isEdit }).isEdit)
    }
}
