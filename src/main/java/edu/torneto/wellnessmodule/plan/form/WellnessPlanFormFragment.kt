/*
 * Shows the wellness plan form as a list, sharing its view model across the wellness plan
 * navigation graph through that graph's back stack entry. onCreateView wires an adapter and
 * observers to the view model's LiveData and only then starts loading. isFormSubmitted gates both
 * isSubmitEnabled and the visibility of the done item, which serves as an edit action. Submitting
 * parses the form and stores the submitted flag; on a first submit, it also logs success and goes
 * back. Choice questions navigate to the choices screen, passing minimum and maximum response
 * counts.
 */
package edu.torneto.wellnessmodule.plan.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import activity.OhioStateCoreActivity
import app.contact.navigateWithDirections
import edu.torneto.ohiostatecore.analytics.AnalyticsEventName
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import edu.torneto.ohiostatecore.model.OSUScreen
import edu.torneto.wellness.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.app.ui.CallbackObserver
import app.plan.ui.BaseFormFragment
import app.plan.ui.FormItemAdapter
import app.plan.ui.FormObserver
import app.plan.ui.MenuItemClickListener
import app.plan.ui.PlanChoicesView
import app.plan.ui.ToOptionsDetailAction
import preferences.setFlag
import androidx.lifecycle.map
import app.plan.ui.MarkPlanSubmittedJob
import edu.torneto.wellnessmodule.plan.WellnessPlanChoice
import viewbinding.OsuLayoutBinding

class WellnessPlanFormFragment : BaseFormFragment(), PlanChoicesView {
    companion object {
        /**
         * The three FormObserver registrations use 0, 1 and 2 offsets from this value to tell the
         * loading, read-only and error observers apart.
         */
        const val DEFAULT_VALUE = 0
    }

    private val screen: OSUScreen = OSUScreen.WELLNESS_PLAN
    private val erroredEvent: AnalyticsEventName = AnalyticsEventName.WELLNESS_PLAN_FORM_ERRORED
    private val submittedEvent: AnalyticsEventName =
        AnalyticsEventName.WELLNESS_PLAN_FORM_SUBMITTED
    private val visitedKey: DataStorePreferenceKey = DataStorePreferenceKey.WELLNESS_PLAN_FORM_VISITED
    private val questionRememberedKey: DataStorePreferenceKey = DataStorePreferenceKey.WELLNESS_PLAN_QUESTION_REMEMBERED

    @JvmField
    var isFormSubmitted: Boolean = false
    @JvmField
    var doneMenuItem: MenuItem? = null
    /**
     * Lazy because findNavController needs the fragment attached; getBackStackEntry throws if the
     * wellness plan graph is not on the back stack.
     */
    private val navBackStackEntryLazy = lazy { findNavController().getBackStackEntry(R.id.navigation_wellnessplan) }

    // The view model is scoped to the wellness plan navigation graph
    private val viewModelLazy: Lazy<WellnessPlanFormViewModel> = createViewModelLazy(
        WellnessPlanFormViewModel::class,
        { navBackStackEntryLazy.value.viewModelStore },
        factoryProducer = { HiltViewModelFactory(requireActivity(), navBackStackEntryLazy.value) }
    )

    override fun getViewModel(): WellnessPlanFormViewModel {
        return viewModelLazy.value
    }

    override val osuScreen: OSUScreen
        get() = screen

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.wellness_done_menu, menu)
        doneMenuItem = menu.findItem(R.id.action_done)
        doneMenuItem?.title = getString(R.string.wellness_plan_edit)
        doneMenuItem?.setOnMenuItemClickListener(MenuItemClickListener(this))
        // The done item is hidden until the form is submitted; this value is read only when the
        // menu is built.
        doneMenuItem?.isVisible = isFormSubmitted
    }

    override fun isSubmitEnabled(): Boolean {
        return !isFormSubmitted
    }

    override fun submitForm(callback: () -> Unit) {
        // parseForm runs before the submitted flag is stored. A submit of an editable form also
        // logs success and leaves the screen.
        lifecycleScope.launch(Dispatchers.Main) {
            // Suspends until the form is parsed, so the submitted flag below is never stored
            // before parsing finishes.
            getViewModel().parseForm()

            // Set submitted flag
            setFlag(DataStorePreferenceKey.WELLNESS_PLAN_SUBMITTED, userPreferencesRepository, true)

            if (!isFormSubmitted) {
                osuMobileAnalyticsTracker.logEvent(getSuccessAnalyticsEvent(), screen.analyticsScreen, null)
                activity?.onBackPressed()
            }

            // Editing is switched off for both first submits and resubmits of an already submitted
            // form.
            getViewModel().isEditableFlow.value = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        registerBroadcastReceivers()
        // Needed for onCreateOptionsMenu to be called, which creates the done item.
        setHasOptionsMenu(true)

        // Always show simple title
        (activity as OhioStateCoreActivity?)?.setupToolbar(getScreenTitle())

        val binding = OsuLayoutBinding.inflateList(inflater, container, false)

        applySoftInputMode()

        val adapter = FormItemAdapter(
            userPreferencesRepository,
            getFormPreferenceKey(),
            this,
            viewLifecycleOwner
        )
        binding.contentView.adapter = adapter
        // With no item animator, rows change in place without animation when the list is rebuilt.
        binding.contentView.itemAnimator = null

        getViewModel().masterListLiveData.observe(viewLifecycleOwner, CallbackObserver(adapter))
        getViewModel().loading.observe(viewLifecycleOwner, FormObserver(this, DEFAULT_VALUE))
        // The observer receives the inverted value, true when the form is not editable.
        getViewModel().isEditable.map { !it }.observe(viewLifecycleOwner, FormObserver(this, DEFAULT_VALUE + 1))
        getViewModel().error.observe(viewLifecycleOwner, FormObserver(this, DEFAULT_VALUE + 2))

        // Loading starts only after all observers are attached, so the first emissions reach the
        // adapter and FormObservers.
        getViewModel().startLoadingData()

        return binding.rootView
    }

    override fun setTextAnswer(questionId: String, answer: String) {
        lifecycleScope.launch {
            getViewModel().saveAnswer(questionId, answer)
        }
    }

    /**
     * A null maximum is replaced by number, so both counts are equal; number 2 with maximum null
     * sends 2 and 2.
     */
    override fun showPlanChoices(title: String, questionId: String, answers: List<WellnessPlanChoice>, number: Int, maximum: Int?) {
        navigateWithDirections(
            findNavController(),
            ToOptionsDetailAction(
                PlanChoices(title, questionId, answers),
                number,
                maximum ?: number,
            )
        )
    }

    /**
     * The submit key returned here is the visited-form key, not WELLNESS_PLAN_SUBMITTED, which
     * submitForm sets directly.
     */
    override fun getSubmitPreferenceKey(): DataStorePreferenceKey {
        return visitedKey
    }

    override fun getFormPreferenceKey(): DataStorePreferenceKey {
        return questionRememberedKey
    }

    override fun getFailureAnalyticsEvent(): AnalyticsEventName {
        return erroredEvent
    }
    override fun getSuccessAnalyticsEvent(): AnalyticsEventName {
        return submittedEvent
    }

    override fun getScreenTitle(): String {
        return "Wellness Plan"
    }

    /** Edit: the plan is marked not submitted, and the form reads that state again. */
    suspend fun menuItemClick() {
        // The plan is marked not submitted first, so the loader that follows reads the updated
        // state into the view model.
        MarkPlanSubmittedJob(this).invoke()
        SubmittedStateLoader(userPreferencesRepository, getViewModel()).invoke()
    }
}
