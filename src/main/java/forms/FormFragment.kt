/*
 * Base for questionnaire screens: each subclass supplies the view model, title, preference keys
 * and analytics event names, and this class builds the screen, binds a FormAdapter to the view
 * model's LiveData and handles submission. On tablets the form layout goes inside a ViewSwitcher
 * behind a sign-in page, either an alumni landing or a secure login page, while phones get the
 * form layout alone. Data loading starts during view creation only for an authenticated user;
 * otherwise onSignInShown starts it. The class also serves as the FormView the adapter calls back
 * into for the keyboard, submit-button state, submission and the last selected temperature unit.
 */
package forms

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import android.widget.ViewSwitcher
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import activity.OhioStateCoreActivity
import viewbinding.OsuLayoutBinding
import viewbinding.SecureLoginBinding
import edu.torneto.forms.model.TemperatureType
import edu.torneto.ohiostatecore.AppNameEnum
import edu.torneto.ohiostatecore.analytics.AnalyticsEventName
import edu.torneto.ohiostatecore.authentication.AlumniAuthUnknownDomainFragment
import edu.torneto.ohiostatecore.authentication.PasswordFragment
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import edu.torneto.ohiostatecore.utility.OhioStateBroadcast
import edu.torneto.wellness.R
import app.fragment.AdapterFactory
import app.fragment.ErrorReceiver
import app.fragment.OhioStateFragment
import app.fragment.ReloadReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.app.ui.CallbackObserver
import preferences.FeatureFlagStore
import java.util.concurrent.Executors
import androidx.fragment.app.viewModels
import app.fragment.alumniLoginCheckCoroutine
import edu.torneto.ohiostatecore.authentication.AlumniAuthViewModel

/**
 * The abstract definition of a questionnaire form that functions largely the same
 * across all screening forms.
 */
abstract class FormFragment: OhioStateFragment(), FormView {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * The view model which will manage the form data.
     */
    abstract fun getViewModel(): FormViewModel

    /**
     * The screen title of the form.
     */
    abstract fun getScreenTitle(): String

    /**
     * The preference key under which a successful submission of the form is stored.
     */
    abstract fun getSubmitPreferenceKey(): DataStorePreferenceKey

    /**
     * The preference key handed to the [FormAdapter] for the form's fields.
     */
    abstract fun getFormPreferenceKey(): DataStorePreferenceKey

    /**
     * The name of the failure analytics event.
     */
    abstract fun getFailureAnalyticsEvent(): AnalyticsEventName

    /**
     * The name of the success analytics event.
     */
    abstract fun getSuccessAnalyticsEvent(): AnalyticsEventName

    /**
     * Returns silently when the fragment is detached. On API 30 and later the window's insets
     * controller shows the IME; on older versions InputMethodManager needs a focused view, so
     * nothing happens when no view has focus.
     */
    override fun showKeyboard() {
        val activity = this.activity ?: return
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                activity.window?.insetsController?.show(WindowInsets.Type.ime())
            }
            else -> {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                activity.currentFocus?.let {
                    imm.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
                }
            }
        }
    }

    /**
     * The button is enabled only when both the caller asks for it and the view model reports no
     * errors, so one valid field cannot enable submission while another error remains. For
     * example, enabled = true with hasNoErrors() false still disables the button.
     */
    override fun setSubmitEnabled(enabled: Boolean) {
        val formViewModel = getViewModel()
        formViewModel.responseStore.submitButtonState.setEnabled(
            enabled && formViewModel.hasNoErrors()
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.loading_indicator_menu, menu)
        // The menu resource must give miActionProgress a ProgressBar action view, because the next
        // line casts it to one.
        errorMenuItem = menu.findItem(R.id.miActionProgress)
        (errorMenuItem!!.actionView as ProgressBar).isIndeterminate = true
    }

    /**
     * Mirrors showKeyboard, hiding the IME when the fragment pauses, after super.onPause() has
     * run.
     */
    override fun onPause() {
        super.onPause()
        val activity = this.activity ?: return
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                activity.window?.insetsController?.hide(WindowInsets.Type.ime())
            }
            else -> {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                activity.currentFocus?.let {
                    imm.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        registerBroadcastReceivers()

        setHasOptionsMenu(true)
        showMessage(getScreenTitle())

        val binding = OsuLayoutBinding.inflate(inflater, container, false)
        applySoftInputMode()

        // On tablets the returned root is the ViewSwitcher holding a sign-in page and the form;
        // otherwise it is the plain form layout.
        val osuLayoutRoot: ViewGroup = if (isTablet) {
            binding.root.let {
                val tabletInflater = LayoutInflater.from(requireContext())
                viewSwitcher = ViewSwitcher(requireContext())

                // Runs the alumni login check before the sign-in views are built
                val hasNavigatedToForm = runBlocking(Dispatchers.Default) {
                    // The Boolean this check returns becomes hasNavigatedToForm. runBlocking makes
                    // onCreateView wait for it, because both branches below depend on the value.
                    alumniLoginCheckCoroutine()
                }

                // The alumni landing is used only when all three conditions hold: the app is
                // ALUMNI, the check returned true, and the user is not signed in. Every other
                // case, including a signed-in user, gets the secure login page.
                if (
                    settingsRepository.appName == AppNameEnum.ALUMNI
                    && hasNavigatedToForm
                    && user.isAuthenticated().not()
                ) {
                    (activity as OhioStateCoreActivity?)?.setupToolbar("Welcome!")
                    // A new one-thread scheduled pool is created each time this branch runs. It is
                    // kept in scheduledExecutor and also handed to the landing page.
                    scheduledExecutor = Executors.newScheduledThreadPool(1)
                    val alumniSignInBinding = OhioStateFragment.inflateAlumniSignInLanding(
                        fragment = this@FormFragment,
                        inflater = tabletInflater,
                        container = viewSwitcher,
                        navController = findNavController(),
                        alumniAuthViewModel = viewModels<AlumniAuthViewModel>().value,
                        scheduledExecutor = scheduledExecutor
                    )
                    // The sign-in page is added first and the form second, and toggleSignInView
                    // runs only after both exist. A ViewSwitcher accepts at most two children.
                    viewSwitcher?.addView(alumniSignInBinding.root)
                    viewSwitcher?.addView(it)
                    toggleSignInView()
                } else {
                    val secureBinding = SecureLoginBinding.inflate(tabletInflater, viewSwitcher, false)
                    // These persistent receivers for failed authentication and navigation updates
                    // are registered only on the secure-login path.
                    registerReceiver(OhioStateBroadcast.AUTHENTICATION_ATTEMPT_FAILED.name, persistent = true, broadcastReceiver = ErrorReceiver(this@FormFragment))
                    registerReceiver(OhioStateBroadcast.NAVIGATION_UPDATE.name, persistent = true, broadcastReceiver = ReloadReceiver(this@FormFragment))

                    val tabLoginBtn = secureBinding.signInButton
                    titleText = secureBinding.headerText
                    subtitleText = secureBinding.footerText

                    val tabLoginPwId = secureBinding.passwordInput
                    // The destinations are needed only for the alumni flow, where the sign-in
                    // button routes to them.
                    if (hasNavigatedToForm) {
                        val navController = findNavController()
                        // The two destinations are always added together, so the presence of
                        // navigation_alumni_auth stands for both. The check keeps a recreated view
                        // from adding them to the same graph again.
                        if (navController.graph.any { item -> item.id == R.id.navigation_alumni_auth }.not()) {
                            // Add the sign-in destinations, enabling navigation to PasswordFragment
                            navController.graph.addDestination(
                                FragmentNavigator.Destination(navController.navigatorProvider.getNavigator(FragmentNavigator::class.java)).apply {
                                    id = R.id.navigation_alumni_auth
                                    // The navigator creates the destination's fragment from this
                                    // class name, so it must be the fully qualified name.
                                    setClassName(AlumniAuthUnknownDomainFragment::class.qualifiedName!!)
                                }
                            )

                            navController.graph.addDestination(
                                FragmentNavigator.Destination(navController.navigatorProvider.getNavigator(FragmentNavigator::class.java)).apply {
                                    id = R.id.navigation_alumni_auth_PasswordFragment
                                    setClassName(PasswordFragment::class.qualifiedName!!)
                                }
                            )
                        }
                    }

                    // Hide the password layout when the alumni sign-in flow applies
                    tabLoginPwId.visibility = if (hasNavigatedToForm) View.GONE else View.VISIBLE

                    progressBar = secureBinding.progressBar
                    // The listener receives the flag, the button and the PasswordFragment
                    // destination ID ahead of the unknown-domain one.
                    tabLoginBtn.setOnClickListener(
                        AdapterFactory(
                            context = this@FormFragment,
                            hasNavigatedToForm,
                            tabLoginBtn,
                            R.id.navigation_alumni_auth_PasswordFragment,
                            R.id.navigation_alumni_auth,
                        )
                    )
                    // Same order as the alumni branch: the sign-in page first, the form second,
                    // then the toggle.
                    viewSwitcher?.addView(secureBinding.root)
                    viewSwitcher?.addView(it)
                    toggleSignInView()

                    if (user.isAuthenticated().not()) {
                        // Remove the options menu while logged out
                        setHasOptionsMenu(false)
                    }
                }

                viewSwitcher!!
            }
        } else {
            binding.root
        }

        // Passing this fragment as the FormView routes the adapter's keyboard, submit and
        // temperature callbacks back into this class.
        val adapter = FormAdapter(this@FormFragment, userPreferencesRepository, getFormPreferenceKey(), viewLifecycleOwner)
        binding.contentView.adapter = adapter
        binding.contentView.itemAnimator = null

        // Update the data
        getViewModel().data.observe(viewLifecycleOwner, CallbackObserver(adapter))
        // error and submitState share one listener class, told apart only by the second argument.
        getViewModel().error.observe(viewLifecycleOwner, ObserverListener(this@FormFragment, 0))
        getViewModel().submitState.observe(viewLifecycleOwner, ObserverListener(this@FormFragment, 1))

        // Signed-out users skip loading here; in that case onSignInShown triggers it later.
        if (user.isAuthenticated()) getViewModel().startLoadingData()

        return osuLayoutRoot
    }

    /**
     * Covers the case where onCreateView skipped loading because the user was not yet
     * authenticated.
     */
    override fun onSignInShown() {
        getViewModel().startLoadingData()
    }

    override fun submitForm(onSubmit: () -> Unit) {
        // launchWhenStarted suspends the block until the fragment is at least STARTED. onSubmit
        // runs for both outcomes, before the result is handled.
        lifecycleScope.launchWhenStarted {
            val isSuccess = getViewModel().submitForm()

            onSubmit()

            if (!isSuccess) {
                // Log failure event
                analyticsTracker.track(
                    getFailureAnalyticsEvent(),
                    osuScreen = osuScreen.analyticsScreen
                )
            } else {
                // Save success flag
                FeatureFlagStore.saveFlag(getSubmitPreferenceKey(), userPreferencesRepository, true)

                // Log success event and close the form
                analyticsTracker.track(
                    getSuccessAnalyticsEvent(),
                    osuScreen = osuScreen.analyticsScreen
                )

                // The screen closes only on success, after the success flag is saved and the event
                // is tracked.
                requireActivity().onBackPressed()
            }
        }
    }

    /**
     * Read through TemperatureType from userPreferencesRepository; suspends until the stored value
     * is available.
     */
    override suspend fun getLastSelectedTemperature(): TemperatureType {
        return TemperatureType.getLastSelectedTemperature(userPreferencesRepository)
    }

    override fun setLastSelectedTemperature(temperatureType: TemperatureType) {
        // Fire-and-forget write off the main thread. Because it runs in lifecycleScope, it is
        // cancelled if the fragment's lifecycle is destroyed first.
        lifecycleScope.launch(Dispatchers.Default) {
            FeatureFlagStore.saveValue(
                DataStorePreferenceKey.TEMPERATURE_LAST_SELECTED,
                userPreferencesRepository,
                temperatureType.temperatureId
            )
        }
    }
}
