/*
 * Base fragment for the app's screens: it hands alert and info-cell callbacks to the shared
 * AlertsViewModel, turns error broadcasts into APP_ERROR system messages, and switches between a
 * sign-in view and content. Broadcast receivers go into one of two lists, which are cleared in
 * onPause or in onDestroyView. applySoftInputMode changes keyboard and inset handling, and the
 * matching resetSoftInputMode runs in onPause or onDestroyView depending on the recorded
 * adjustPanMode. Subclasses supply osuScreen and must assign the lateinit services before any
 * member reads them. Most members cast the host activity to OhioStateCoreActivity, so that
 * activity type is required.
 */
package app.fragment

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.viewbinding.ViewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import edu.torneto.ohiostatecore.alerts.AlertsViewModel
import edu.torneto.ohiostatecore.analytics.AnalyticsEventName
import edu.torneto.ohiostatecore.analytics.AnalyticsEventParameter
import edu.torneto.ohiostatecore.authentication.AlumniAuthUsernameFragment
import edu.torneto.ohiostatecore.authentication.AlumniAuthViewModel
import edu.torneto.ohiostatecore.jalnonex.InfoCell
import edu.torneto.ohiostatecore.model.AccountResponseWrapper
import edu.torneto.ohiostatecore.model.OSUScreen
import edu.torneto.ohiostatecore.systemmessages.SystemMessage
import edu.torneto.ohiostatecore.utility.OhioStateBroadcast
import edu.torneto.ohiostatecore.utility.PermissionRequestCode
import edu.torneto.wellness.R
import activity.LiveDataObserver as AlumniLandingObserver
import activity.OhioStateCoreActivity
import activity.InsertSystemMessageAction
import activity.RemoveSystemMessageAction
import app.alerts.AlertActions
import app.alerts.AlertsAdapter
import app.alumni.auth.NavigateOnClickListener
import viewbinding.PagerCardBinding as AlumniSignInLandingBinding
import app.featureflags.FeatureFlagManager
import com.app.ui.CallbackObserver
import app.service.BaseAlertService
import app.service.loginWithCredentials
import app.startup.AppName
import app.analytics.AnalyticsTracker
import app.osu.ui.AppUserState
import app.osu.ui.InsetDividerDecoration
import app.contact.ExceptionReporter
import app.contact.OSUDateFormat
import app.contact.hideErrorBar
import app.contact.withWebScheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import preferences.UserPreferencesRepository
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Implements AlertActions so that adapters built by observeAlerts send taps and dismissals back to
 * this fragment.
 */
abstract class OhioStateFragment : Fragment(), AlertActions {

    companion object {
        const val DEFAULT_INT: Int = 0

        // Inflates the alumni sign-in landing screen, pages its pager automatically and makes sure
        // the alumni username destination exists in the navigation graph.
        fun inflateAlumniSignInLanding(
            fragment: Fragment,
            inflater: LayoutInflater,
            container: ViewGroup?,
            navController: NavController,
            alumniAuthViewModel: AlumniAuthViewModel,
            scheduledExecutor: ScheduledExecutorService?
        ): ViewBinding {
            val binding = AlumniSignInLandingBinding.inflate(inflater, container, false)
            val pager = binding.alumniSignInLandingPager
            // The page index is captured once and then only changed by the timer. A manual swipe
            // is overwritten on the next tick, which advances from this counter and not from the
            // pager's real position.
            var currentPage = pager.currentItem
            // With no executor there is no auto-paging. The first tick runs immediately, and later
            // ticks follow every 5000 ms on the executor's thread, so post moves each page change
            // onto the UI thread. onDestroyView shuts down only the fragment's own
            // scheduledExecutor field.
            scheduledExecutor?.scheduleAtFixedRate({
                pager.post {
                    val pageCount = pager.adapter?.itemCount ?: 0
                    // Guards the modulo against zero when the adapter is null or empty. For
                    // example, with 3 pages and currentPage 2, (2 + 1) % 3 = 0 wraps back to the
                    // first page.
                    if (pageCount > 0) {
                        currentPage = (currentPage + 1) % pageCount
                        pager.currentItem = currentPage
                    }
                }
            }, 0L, 5000L, TimeUnit.MILLISECONDS)

            // Needs the fragment's view lifecycle owner, so this must be called once the view is
            // being created, for example from onCreateView. The observer is removed when that view
            // is destroyed.
            alumniAuthViewModel.landingState.observe(
                fragment.viewLifecycleOwner,
                AlumniLandingObserver(binding, fragment)
            )

            val graph = navController.graph
            // Only a destination that is not already in the graph is added, so repeated inflations
            // don't register the username screen twice.
            if (!graph.any { it.id == R.id.navigation_alumni_username }) {
                val navigator = navController.navigatorProvider.getNavigator(FragmentNavigator::class.java)
                val destination = FragmentNavigator.Destination(navigator)
                destination.id = R.id.navigation_alumni_username
                destination.setClassName(AlumniAuthUsernameFragment::class.qualifiedName!!)
                navController.graph.addDestination(destination)
            }

            binding.alumniAuthPasswordButton.setOnClickListener(
                NavigateOnClickListener(navController, R.id.navigation_alumni_username)
            )
            return binding
        }
    }

    /**
     * coreService below is a read-only alias of this field. Reading either one before assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var apiRepository: BaseAlertService

    val coreService: BaseAlertService get() = apiRepository

    lateinit var appName: AppName

    /**
     * Alias of appName, with the same lateinit rule.
     */
    val settingsRepository: AppName get() = appName

    lateinit var user: AppUserState

    lateinit var featureFlagManager: FeatureFlagManager

    lateinit var analyticsTracker: AnalyticsTracker

    /**
     * Alias of analyticsTracker, which every analytics call in this class goes through.
     */
    val osuMobileAnalyticsTracker: AnalyticsTracker get() = analyticsTracker

    lateinit var osuDateFormat: OSUDateFormat

    lateinit var userPreferencesRepository: UserPreferencesRepository

    /**
     * Whether the error dialog is currently showing.
     */
    @JvmField var errorDialogShowing = false

    /**
     * Scoped to the activity, so every fragment of that activity shares the same alert lists,
     * dismissed ids and flags.
     */
    val alertsViewModel by activityViewModels<AlertsViewModel>()

    private val alumniAuthViewModel by viewModels<AlumniAuthViewModel>()

    /**
     * The screen this fragment represents, used for analytics and for the alerts shown on it.
     */
    abstract val osuScreen: OSUScreen

    /**
     * Built on first access, so the fragment must already be attached. The !! throws if the
     * divider drawable can't be loaded.
     */
    val dividerDrawable by lazy {
        InsetDividerDecoration(ContextCompat.getDrawable(requireContext(), R.drawable.divider)!!, false, false)
    }

    /**
     * This and the following view references are nullable because onDestroyView clears them.
     */
    var titleText: TextView? = null

    var subtitleText: TextView? = null

    var progressBar: ProgressBar? = null

    var viewSwitcher: ViewSwitcher? = null

    /**
     * Filled in onCreate from a resource boolean, so its value follows the device's resource
     * qualifiers.
     */
    var isTablet: Boolean = false

    var errorMenuItem: MenuItem? = null

    /**
     * Set to true by applySoftInputMode and never reset here. Once it is set, every later pause or
     * view destruction checks whether to reset.
     */
    private var softInputConfigured = false

    /**
     * Chooses where the reset happens: onDestroyView when true, onPause when false.
     */
    private var adjustPanMode = true

    // Receivers unregistered in onPause
    private val transientReceivers = mutableListOf<BroadcastReceiver>()
    // Receivers unregistered in onDestroyView
    private val persistentReceivers = mutableListOf<BroadcastReceiver>()


    /**
     * Starts by removing any APP_ERROR message. Both receivers are persistent, so they stay
     * registered until onDestroyView.
     */
    fun registerBroadcastReceivers() {
        showAppError()

        // Show error message
        registerReceiver(OhioStateBroadcast.SHOW_ERROR_BAR.name, persistent = true, object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // The error menu item is hidden whenever a new error bar arrives.
                setErrorMenuVisible(false)
                val errorMessage = intent.getStringExtra(OhioStateBroadcast.ERROR_STRING.name)
                errorMessage?.let {
                    // When the broadcast carries no try-again flag, the button is shown.
                    val showTryAgain = intent.getBooleanExtra(OhioStateBroadcast.ERROR_SHOW_TRY_AGAIN_BUTTON.name, true)
                    activity?.let { nonNullActivity ->
                        val ohioStateCoreActivity = (nonNullActivity as OhioStateCoreActivity)
                        // If the activity has no destination for this fragment class, no message
                        // is inserted.
                        ohioStateCoreActivity.getDestinationFor(this@OhioStateFragment.javaClass)
                            ?.let { destination ->
                                val systemMessage = SystemMessage(
                                    "",
                                    errorMessage,
                                    showTryAgain,
                                    destination.screen.screenName,
                                    null,
                                    null,
                                    null,
                                    false,
                                    false
                                )
                                // The type and hash are set after construction, and the hash is
                                // generated last, once every field has its final value.
                                systemMessage.messageType = SystemMessage.MessageType.APP_ERROR
                                systemMessage.setGeneratedHash()
                                // This runs in the activity's scope, so the insert is not
                                // cancelled when this fragment's view goes away.
                                ohioStateCoreActivity.lifecycleScope.launch {
                                    InsertSystemMessageAction(ohioStateCoreActivity, systemMessage)
                                }
                            }
                    }
                }
            }
        })

        // Hide error message
        registerReceiver(OhioStateBroadcast.HIDE_ERROR_BAR.name, persistent = true, object : BroadcastReceiver() {
            override fun onReceive(ctx: Context?, intent: Intent?) {
                // Hiding the bar reuses showAppError, which removes the APP_ERROR messages.
                showAppError()
            }
        })
    }

    /**
     * Call from the main thread, because it changes views before and after the IO block. It
     * returns user.isLoggedIn, so a failed attempt still returns true if an earlier login is
     * already stored.
     */
    suspend fun attemptContentServerLoginWithCredentials(username: String, password: String): Boolean {
        progressBar?.visibility = View.VISIBLE
        withContext(Dispatchers.IO) {
            // A null value means the login produced no result and nothing is stored. Otherwise the
            // error bar is hidden and the credentials are saved together with the response. The
            // cast throws if the response is another type.
            loginWithCredentials(coreService.ohioStateCoreService, username, password).value?.let {
                context?.let { hideErrorBar(it) }
                user.login(username, password, it as AccountResponseWrapper)
            }
        }

        // Runs after the IO block on the caller's dispatcher, so the switcher reflects the login
        // state that was just updated.
        toggleSignInView()
        progressBar?.visibility = View.GONE

        return user.isLoggedIn
    }

    /**
     * Puts the text into the activity's toolbar. Without an activity this does nothing.
     */
    fun showMessage(messageToDisplay: String) {
        val mainActivity = this.activity as OhioStateCoreActivity?
        mainActivity?.setupToolbar(messageToDisplay)
    }

    override fun onDismiss(infoCell: InfoCell) {
        // The tap is logged first, and then the item hash is added to the shared dismissed list
        // before the dismiss call runs.
        osuMobileAnalyticsTracker.logEvent(
            AnalyticsEventName.TAPPED_INFO_CELL_DISMISS,
            osuScreen.analyticsScreen,
            mapOf(AnalyticsEventParameter.TITLE to infoCell.title)
        )
        lifecycleScope.launch(Dispatchers.IO) {
            alertsViewModel.apply {
                dismissedInfoCellIds.add(infoCell.itemHash)
                withContext(Dispatchers.IO) {
                    alertsViewModel.dismissInfoCellCall()
                }
            }
        }
    }

    /**
     * Despite its name, this removes APP_ERROR system messages. The non-null cast throws if the
     * fragment is detached.
     */
    fun showAppError() {
        (activity as OhioStateCoreActivity).apply {
            lifecycleScope.launch {
                RemoveSystemMessageAction(this@apply, SystemMessage.MessageType.APP_ERROR)
            }
        }
    }

    /**
     * Helper function for registering individual BroadCastReceivers
     * @param action The OhioStateBroadcast, or any other String Constant that serves as an Intent's action
     * @param persistent Whether this BroadcastReceiver stays registered until onDestroyView (true)
     * or only until onPause (false)
     * @param broadcastReceiver The BroadcastReceiver that will be listening to the broadcasted Intent
     */
    fun registerReceiver(action: String, persistent: Boolean, broadcastReceiver: BroadcastReceiver) {
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(broadcastReceiver, IntentFilter(action))

        // The list chosen here decides whether onPause or onDestroyView unregisters the receiver.
        if (persistent) {
            persistentReceivers.add(broadcastReceiver)
        } else {
            transientReceivers.add(broadcastReceiver)
        }
    }

    /**
     * Reverses applySoftInputMode. On Android R and later it removes the insets animation
     * callback; on older versions it restores adjust-pan. In both cases it shows the bottom
     * navigation again.
     */
    fun resetSoftInputMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val mainActivity = activity as OhioStateCoreActivity
            val rootView = mainActivity.rootView
            rootView?.setWindowInsetsAnimationCallback(null)
        } else {
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }

        showLayout()
    }

    /**
     * The view lifecycle owner must exist, so call this after the view is created. The returned
     * adapter is for the caller to attach.
     */
    fun observeAlerts(): AlertsAdapter {
        val adapter = AlertsAdapter(this@OhioStateFragment)
        alertsViewModel.combinedAlerts.observe(
            viewLifecycleOwner,
            CallbackObserver(adapter)
        )
        return adapter
    }

    /**
     * Only location permission is handled. If either the fine or the coarse permission is missing,
     * both are requested together with the fine-location request code. With both granted, or with
     * no activity, nothing happens.
     */
    override fun onTryAgain() {
        val activity = activity
        val missingPermission: Boolean
        val requestCode = PermissionRequestCode.ACCESS_FINE_LOCATION_REQUEST.requestCode

        if (activity != null) {
            missingPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED

            if (missingPermission) {
                val requestedPermissions = arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                // The permission result goes to the activity's onRequestPermissionsResult, not to
                // this fragment.
                ActivityCompat.requestPermissions(activity, requestedPermissions, requestCode)
                return
            }
        }
    }

    /**
     * The reminder's button asks for precise location, as retry does.
     */
    override fun onPreciseLocation() {
        onTryAgain()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isTablet = resources.getBoolean(R.bool.isTablet)
    }

    /**
     * The errorDialogShowing flag lets only one dialog show at a time. The dialog cannot be
     * cancelled, only closed with Ok, and closing it clears the flag.
     */
    fun showErrorDialog(error: String) {
        val activity = activity

        if (activity != null && !activity.isFinishing && !errorDialogShowing) {
            try {
                errorDialogShowing = true
                val builder = MaterialAlertDialogBuilder(requireContext())
                builder.setMessage(error)
                builder.setCancelable(false)
                builder.setPositiveButton("Ok") { dialog, _ ->
                    dialog.dismiss()
                }
                builder.setOnDismissListener {
                    errorDialogShowing = false
                }
                val errorDialog = builder.create()
                errorDialog.show()
            } catch (e: WindowManager.BadTokenException) {
                errorDialogShowing = false
                ExceptionReporter.reportException(e)
            }
        }
    }

    // Unregisters either the persistent or the transient BroadcastReceivers
    fun unregisterReceivers(unregisterPersistent: Boolean) {
        // The list is cleared after unregistering, so later registrations start from empty and no
        // receiver is unregistered twice.
        val receiversToUnregister = if (unregisterPersistent) persistentReceivers else transientReceivers
        for (receiver: BroadcastReceiver in receiversToUnregister) {
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
        }
        receiversToUnregister.clear()
    }


    /**
     * Called only from toggleSignInView's logged-in branch, just before the switcher moves to
     * content.
     */
    open fun onSignInShown()
    {
        // hook for subclasses, does nothing by default
    }

    open fun setErrorMenuVisible(isVisible: Boolean) {
        // Does nothing before the menu item is assigned or after onDestroyView clears it.
        errorMenuItem?.let {
            it.isVisible = isVisible
        }
    }

    override fun onPause() {
        super.onPause()
        // The non-pan case is undone on every pause. Transient receivers are removed here as well.
        if (softInputConfigured && !adjustPanMode) {
            resetSoftInputMode()
        }
        unregisterReceivers(false)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The view references are dropped so the fragment doesn't keep views from a destroyed view
        // hierarchy.
        titleText = null
        subtitleText = null
        progressBar = null
        viewSwitcher = null
        errorMenuItem = null
        // Shutting down the executor stops any landing-page auto-paging that was scheduled on it.
        scheduledExecutor?.shutdown()
        scheduledExecutor = null

        if (softInputConfigured && adjustPanMode) {
            resetSoftInputMode()
        }

        unregisterReceivers(true)
    }

    /**
     * Nullable and assigned by subclasses. It is shut down and cleared in onDestroyView.
     */
    var scheduledExecutor: ScheduledExecutorService? = null

    fun toggleSignInView() {
        var first: Boolean

        // not logged in
        // and sign-in view not showing
        first = !user.isLoggedIn && (viewSwitcher?.nextView?.id == R.id.osu_sign_in_container)
        if (first) {
            titleText?.apply {
                text = null
            }
            subtitleText?.apply {
                text = null
            }
            setHasOptionsMenu(false)
            viewSwitcher?.apply {
                showNext()
            }

            alertsViewModel.isRefreshing.value = !alertsViewModel.isRefreshing.value
            return
        }

        // logged in
        // and sign-in view showing
        first = user.isLoggedIn && viewSwitcher?.nextView?.id != R.id.osu_sign_in_container
        if (first) {
            titleText?.apply {
                text = null
            }
            subtitleText?.apply {
                text = null
            }
            setHasOptionsMenu(true)
            onSignInShown()
            viewSwitcher?.apply {
                showNext()
            }
        }

        // The value is inverted rather than set, so observers see a change on every call whichever
        // branch was taken.
        alertsViewModel.isRefreshing.value = !alertsViewModel.isRefreshing.value
    }

    override fun onCardClick(infoCell: InfoCell) {
        val context = requireContext()
        // Relaunches the app's own launch activity. Because of the NEW_TASK and CLEAR_TASK flags,
        // the current task is cleared.
        val intent = requireContext().packageManager.getLaunchIntentForPackage(context.packageName)

        if (intent != null) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

            // The first non-null field decides the target: linkedScreen, then articleRoute, then
            // articleIdentifier. With none of them set, nothing is logged or started.
            if (infoCell.linkedScreen != null) {
                osuMobileAnalyticsTracker.logEvent(
                    AnalyticsEventName.TAPPED_INFO_CELL,
                    osuScreen.analyticsScreen,
                    mapOf(
                        AnalyticsEventParameter.TITLE to infoCell.title,
                        AnalyticsEventParameter.SCREEN to infoCell.linkedScreen
                    )
                )

                intent.putExtra("screen", infoCell.linkedScreen)
                startActivity(intent)
            } else if (infoCell.articleRoute != null) {
                osuMobileAnalyticsTracker.logEvent(
                    AnalyticsEventName.TAPPED_INFO_CELL,
                    osuScreen.analyticsScreen,
                    mapOf(
                        AnalyticsEventParameter.TITLE to infoCell.title,
                        AnalyticsEventParameter.URL to infoCell.articleRoute
                    )
                )

                intent.putExtra("screen", infoCell.articleRoute)
                startActivity(intent)
            } else if (infoCell.articleIdentifier != null) {
                osuMobileAnalyticsTracker.logEvent(
                    AnalyticsEventName.TAPPED_INFO_CELL,
                    osuScreen.analyticsScreen,
                    mapOf(
                        AnalyticsEventParameter.TITLE to infoCell.title,
                        AnalyticsEventParameter.ARTICLE_TITLE to infoCell.article?.title
                    )
                )

                // For example, identifier 42 becomes the FOR_YOU_ARTICLES screen name followed by
                // ":42".
                val screenDestination = "${OSUScreen.FOR_YOU_ARTICLES.screenName}:${infoCell.articleIdentifier}"
                intent.putExtra("screen", screenDestination)
                startActivity(intent)
            }
        }
    }

    override fun onDismissAlert(systemMessage: SystemMessage) {
        // The systemMessage argument is not used. Every APP_ERROR message is removed.
        lifecycleScope.launch(Dispatchers.IO) {
            (requireActivity() as OhioStateCoreActivity).apply {
                removeSystemMessageCoroutine(SystemMessage.MessageType.APP_ERROR)
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()

        // A screen view is logged on every resume. If the tracker's analytics is null, nothing is
        // sent.
        osuMobileAnalyticsTracker.apply {
            val screen = osuScreen.analyticsScreen
            analytics?.logEvent(
                AnalyticsEventName.SCREEN_VIEW_AS_TITLE.key,
                bundleOf(AnalyticsEventParameter.NAME.key to screen.screenName)
            )
        }
    }

    override fun onDismissSystemMessage(systemMessage: SystemMessage) {
        lifecycleScope.launch(Dispatchers.IO) {
            alertsViewModel.apply {
                // As in onDismiss, the hash is recorded in the shared list before the dismiss job
                // runs.
                dismissedSystemMessageIds.add(systemMessage.itemHash)
                withContext(Dispatchers.IO) {
                    alertsViewModel.dismissSystemMessageJob(systemMessage = systemMessage)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        osuScreen.screenName.let {
            // Tells the shared alerts model which screen is now showing.
            alertsViewModel.alertTextFlow.value = it
        }
    }

    override fun onPreciseLocationDismiss() {
        // lifecycleScope runs on the main thread, so the flag is set there before the network call
        // moves to IO.
        lifecycleScope.launch {
            alertsViewModel.apply {
                preciseLocationReminderDismissed = true
                withContext(Dispatchers.IO) {
                    dismissPreciseLocationCall()
                }
            }
        }
    }

    override fun onLinkClicked(websiteURL: String) {
        val context = requireContext()
        // matches() requires the whole string to be a web URL. Anything else is silently ignored,
        // and a matching string without a scheme is opened over http.
        val webUrlMatcher = Patterns.WEB_URL.matcher(websiteURL)

        if (webUrlMatcher.matches()) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(websiteURL.withWebScheme())))
        }
    }

    override fun setArguments(args: Bundle?) {
        // Copies the arguments and also nests the original under bundle_args. For example, {id=5}
        // becomes {id=5, bundle_args={id=5}}. A null argument is passed through unchanged.
        if (args != null) {
            super.setArguments(Bundle(args).also { bundle ->
                bundle.putBundle("bundle_args", args)
            })
        } else {
            super.setArguments(null)
        }
    }

    /**
     * The adjustPanMode flag does not choose the window mode. It only decides whether onPause or
     * onDestroyView undoes it. On Android R and later the activity's insets callback is installed;
     * on older versions adjust-resize is set.
     */
    fun applySoftInputMode(adjustPanMode: Boolean = true, hideLayout: Boolean = true) {
        this.adjustPanMode = adjustPanMode
        softInputConfigured = true
        if (hideLayout) {
            hideLayout()
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val activity = activity as OhioStateCoreActivity
            val rootView = activity.rootView
            rootView?.setWindowInsetsAnimationCallback(activity.insetCallback)
        } else {
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    fun hideLayout() {
        (activity as OhioStateCoreActivity?)?.bottomNavView?.visibility = View.GONE
    }

    fun showLayout() {
        (activity as OhioStateCoreActivity?)?.bottomNavView?.visibility = View.VISIBLE
    }
}
