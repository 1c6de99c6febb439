/*
 * Serves as the shared base for the app's main screen. Subclasses supply the navigation graphs,
 * menus, side-panel adapter and deep-link resolution, and onCreate wires them together. onCreate
 * registers local broadcast receivers, fetches the messaging token and applies the stored night
 * mode. It then sets up keyboard and system-bar inset handling, resolves a deep link from the
 * launching intent, and builds either the tablet side panel or the phone bottom navigation. The
 * resulting NavController sits in navControllerData, which back and up navigation read. While the
 * activity is started, a single-thread scheduler refreshes alerts every minute.
 */
package activity

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import android.widget.ViewSwitcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationBarView
import com.google.firebase.messaging.FirebaseMessaging
import edu.torneto.ohiostatecore.alerts.AlertsViewModel
import edu.torneto.ohiostatecore.analytics.AnalyticsEventName
import edu.torneto.ohiostatecore.analytics.AnalyticsEventParameter
import edu.torneto.ohiostatecore.analytics.AnalyticsScreen
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import edu.torneto.ohiostatecore.model.OSUScreen
import edu.torneto.ohiostatecore.utility.OhioStateBroadcast
import edu.torneto.ohiostatecore.utility.PermissionRequestCode
import edu.torneto.wellness.R
import app.featureflags.FeatureFlagManager
import app.osu.ui.AppUserState
import app.osu.ui.DarkModeSetting
import app.osu.ui.DrawerConfig
import app.osu.ui.ItemListAdapter
import app.osu.ui.NavGroup
import app.osu.ui.ScreenModule
import app.osu.ui.TypedItem
import app.service.BaseAlertService
import app.alerts.OhioStateAlertService
import app.analytics.AnalyticsTracker
import app.startup.AppName
import preferences.UserPreferencesRepository
import app.contact.ExceptionReporter
import app.contact.InitialMargin
import app.contact.WindowInsetsApplier
import app.contact.ApplyInsetsOnAttach
import navigation.ui.NavigationSection
import navigation.ui.setupWithNavController
import tokens.TokenStore
import preferences.FeatureFlagStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.launch
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * The lateinit properties below (user, coreService, userPreferencesRepository,
 * osuMobileAnalyticsTracker, appName, featureFlagManager) are all read inside onCreate, so they
 * must be assigned before super.onCreate's body reaches them. Reading an unassigned one throws
 * UninitializedPropertyAccessException.
 */
abstract class OhioStateCoreActivity : AppCompatActivity() {
    /**
     * Holds the view switcher only on API 30 and above and stays null below it. The inset
     * callbacks dereference it with !!, and onDestroy clears it.
     */
    var rootView: View? = null
    /**
     * Assigned only by setupAppBarDestinations. Reading it before that call throws.
     */
    private lateinit var topLevelDestinationIds: Set<Int>
    /**
     * Non-null only between creation and onStop. onStart treats null as the signal to build a new
     * executor.
     */
    private var scheduler: ScheduledExecutorService? = null
    /**
     * The tablet branch wraps a single controller in MutableLiveData, while the phone branch
     * stores the LiveData from setupWithNavController. onSupportNavigateUp reads whichever is
     * present.
     */
    private var navControllerData: LiveData<NavController>? = null

    /**
     * Assigned in onCreate after initObservers and initLayout, so those two calls see the previous
     * value, which is false on first creation.
     */
    @JvmField var isTablet: Boolean = false

    lateinit var coreService: BaseAlertService
    lateinit var featureFlagManager: FeatureFlagManager
    lateinit var tokenStore: TokenStore
    lateinit var user: AppUserState
    lateinit var osuMobileAnalyticsTracker: AnalyticsTracker
    lateinit var appName: AppName
    lateinit var userPreferencesRepository: UserPreferencesRepository

    protected val analyticsScreens = mutableListOf<AnalyticsScreen>()
    val alertsViewModel by viewModels<AlertsViewModel>()
    internal var isRecreatePending = false
    /**
     * Set from the user at creation and later from viewModel.isAuthenticated. refreshFcmToken
     * reads it.
     */
    internal var isLoggedIn = false
    internal var isFetchingNetworkFeatures = false

    /**
     * Every receiver added through registerLocalReceiver is kept here so that onDestroy can
     * unregister it.
     */
    private val registeredReceivers: MutableList<BroadcastReceiver> = mutableListOf()

    /**
     * Built in onCreate only on API 30 and above and exposed read-only through insetCallback.
     */
    private var insetsAnimationCallback: WindowInsetsAnimation.Callback? = null
    val insetCallback: WindowInsetsAnimation.Callback? get() = insetsAnimationCallback
    /**
     * An unchecked cast: it throws ClassCastException if coreService holds any other
     * BaseAlertService type.
     */
    val alertService: OhioStateAlertService get() = coreService as OhioStateAlertService
    val analyticsTracker: AnalyticsTracker get() = osuMobileAnalyticsTracker

    /**
     * Looked up on every access, and null when the current layout has no view with
     * bottomNavViewId.
     */
    val bottomNavView: NavigationBarView? get() = findViewById(bottomNavViewId)

    abstract val bottomNavGraphIds: List<Int>
    abstract val bottomNavViewId: Int
    abstract val defaultTabId: Int
    abstract val sideNavAdapter: ItemListAdapter<TypedItem>
    abstract val navGraphs: List<NavigationSection>
    abstract val defaultNavGraph: NavigationSection?
    abstract val viewModel: OhioStateCoreActivityViewModel

    /**
     * Returning null lets onCreate fall back to the R.bool.isTablet resource.
     */
    open fun isTabletOverride(): Boolean? = null

    abstract fun configureNavController(navController: NavController)
    abstract fun applyUserType(userType: DrawerConfig)
    abstract fun initObservers()
    abstract fun initLayout()
    abstract fun getUserType(user: AppUserState): DrawerConfig
    abstract fun getDestinationFor(fragmentClass: Class<out Fragment?>?): ScreenModule?
    abstract fun navigateToRoute(navController: NavController, deepLink: String)
    abstract fun getNavHostFragment(): NavHostFragment?
    abstract fun resolveDeepLink(screen: String, contents: String?): NavGroup?
    abstract fun signOut()
    abstract fun setupAppBar()

    /**
     * Does nothing when the layout has no toolbar view. A null title leaves the action bar's
     * existing title unchanged.
     */
    fun setupToolbar(toolbarTitle: String?) {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            if (toolbarTitle != null) {
                supportActionBar!!.title = toolbarTitle
            }
        }
    }

    /**
     * All action strings go into one IntentFilter, so the receiver fires for any of them.
     * LocalBroadcastManager delivers only within this process.
     */
    fun registerLocalReceiver(filters: List<String>, receiver: BroadcastReceiver) {
        val intentFilter: IntentFilter = IntentFilter()
        for (filter: String in filters) {
            intentFilter.addAction(filter)
        }
        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(receiver, intentFilter)
        registeredReceivers.add(receiver)
    }

    /**
     * Called from the scheduler thread as well as from onResume. The launch goes through
     * lifecycleScope, so a pending load is cancelled when the activity is destroyed.
     */
    private fun refreshAlerts() {
        lifecycleScope.launch {
            alertsViewModel.loadAlerts()
        }
    }

    private fun refreshUserState() {
        lifecycleScope.launch {
            viewModel.refreshUser(user)
        }
    }

    /**
     * The fetch is skipped only when granted is false, the user is logged in and cleared is true.
     * onCreate and the logout receiver pass (true, false), so they always fetch. On success the
     * token is saved to preferences before pushToken receives it, and a failed task is ignored.
     */
    fun refreshFcmToken(granted: Boolean, cleared: Boolean) {
        if (granted || !isLoggedIn || !cleared) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    lifecycleScope.launch {
                        userPreferencesRepository.setFirebaseMessagingToken(task.result)
                        pushToken(task.result)
                    }
                }
            }
        }
    }

    /**
     * A null controller makes this a no-op. Without explicit ids, the top-level set is the
     * fragment ids of the current user type's topLevelDestinations. AppBarConfiguration shows no
     * Up arrow on those destinations.
     */
    fun setupAppBarDestinations(navController: NavController?, topLevelIds: HashSet<Int>?) {
        navController?.let { nc ->
            val current = getUserType(user)
            val ids = topLevelIds ?: current.topLevelDestinations.map { it.fragmentId }.toHashSet()
            topLevelDestinationIds = ids
            val appBarConfig = AppBarConfiguration(HashSet(ids))
            setupActionBarWithNavController(nc, appBarConfig)
        }
    }

    /**
     * The returned tab is picked in order: menuRoute.position, then the stored LAST_SELECTED_TAB,
     * then defaultTabId. Any exception while reading falls back to defaultTabId. runBlocking holds
     * the calling thread until the preference read finishes.
     */
    fun updateBottomNavbarMenu(userType: DrawerConfig, menuRoute: NavGroup?): Int {
        val navView = bottomNavView
        val menu = navView?.menu
        val currentUserType = viewModel.state.value
        var selectedItemId = try {
            menuRoute?.position ?: runBlocking(Dispatchers.IO) {
                FeatureFlagStore.get<Int>(DataStorePreferenceKey.LAST_SELECTED_TAB, userPreferencesRepository).firstOrNull()
                    ?: defaultTabId
            }
        } catch (e: Exception) {
            ExceptionReporter.reportException(e)
            defaultTabId
        }
        // The menu is rebuilt only when the user type differs from viewModel.state or the menu
        // shows no items. Otherwise the chosen id is returned without checking it against the
        // menu.
        if (navView != null && menu != null && (userType != currentUserType || !menu.hasVisibleItems())) {
            menu.clear()
            navView.inflateMenu(userType.menuId)
            viewModel.state.value = userType
            // If the chosen id is not in the new menu, defaultTabId is returned instead. For
            // example, a stored tab id missing from a guest menu becomes defaultTabId.
            if (menu.findItem(selectedItemId) != null) {
                menu.findItem(selectedItemId).isChecked = true
            } else {
                selectedItemId = defaultTabId
            }
            applyUserType(userType)
        }
        return selectedItemId
    }

    /**
     * Sets the mode only when it differs, because AppCompatDelegate.setDefaultNightMode recreates
     * started activities when the mode changes.
     */
    private suspend fun applyDefaultNightMode() {
        val currentMode = AppCompatDelegate.getDefaultNightMode()
        val mode = loadThemeOption(userPreferencesRepository).mode
        if (mode != currentMode) AppCompatDelegate.setDefaultNightMode(mode)
    }

    /**
     * Order matters here. The alert service must be in place before any alert load, initObservers
     * and initLayout run before setContentView, and the deep link is resolved before either
     * navigation branch consumes it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        alertsViewModel.alertService = alertService

        // After a logout broadcast, the messaging token is fetched again.
        registerLocalReceiver(listOf(OhioStateBroadcast.USER_LOGGED_OUT.key), object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                refreshFcmToken(true, false)
            }
        })
        // A successful authentication broadcast reloads the user state in the view model.
        registerLocalReceiver(listOf(OhioStateBroadcast.AUTHENTICATION_ATTEMPT_SUCCEEDED.key), object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                refreshUserState()
            }
        })
        isLoggedIn = user.isAuthenticated()
        refreshFcmToken(true, false)

        initObservers()
        initLayout()
        isTablet = isTabletOverride() ?: resources.getBoolean(R.bool.isTablet)

        // runBlocking holds the main thread until the stored theme preference is read. This step
        // runs only on API 26 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) runBlocking { applyDefaultNightMode() }

        onBackPressedDispatcher.addCallback(
            object: OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // When up navigation has nowhere to go, the activity finishes.
                    if (!onSupportNavigateUp()) finish()
                }
            }
        )

        val refreshTask = Runnable { refreshAlerts() }

        // The keyboard and inset code below needs this layout inflated first, because it looks up
        // views by id.
        setContentView(R.layout.activity_main)

        //** DETECT KEYBOARD MOVEMENT WHEN EDIT TEXT IS FOCUSED **
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                rootView = findViewById<ViewSwitcher>(R.id.activity_main_view_switcher)

                // Captured once, so every keyboard animation frame adds to the original margin
                // rather than to the margin it last set.
                val baseBottomMargin = (rootView?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0

                // DISPATCH_MODE_STOP keeps the animation from reaching child views. On each frame
                // the bottom margin becomes the keyboard inset plus the base margin. For example,
                // base 16 with a keyboard inset of 900 gives 916. With no keyboard and a 48
                // navigation bar, it gives 64.
                insetsAnimationCallback = object : WindowInsetsAnimation.Callback(DISPATCH_MODE_STOP) {
                    override fun onProgress(
                        insets: WindowInsets,
                        animations: MutableList<WindowInsetsAnimation>
                    ): WindowInsets {
                        val view = rootView!!
                        val lp = view.layoutParams as ViewGroup.MarginLayoutParams
                        val imeIns = insets.getInsets(WindowInsets.Type.ime())

                        var bottom = imeIns.bottom
                        bottom += baseBottomMargin
                        // Without a visible keyboard the navigation bar still has to be cleared
                        if (imeIns.bottom <= 0) bottom = bottom + insets.getInsets(WindowInsets.Type.navigationBars()).bottom

                        lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, bottom)
                        view.layoutParams = lp
                    return insets
                }
            }

            // Snapshot of the starting margins, with zeros used when the layout params are not
            // margin params.
            val initial = rootView!!.layoutParams.let { it as? ViewGroup.MarginLayoutParams }.run {
                InitialMargin(this?.leftMargin ?: 0, this?.topMargin ?: 0, this?.rightMargin ?: 0, this?.bottomMargin ?: 0)
            }

            // Top and bottom margins become the initial margins plus the system-bar insets, and
            // left and right stay as they are. For example, an initial top of 0 with a 63 status
            // bar gives a top of 63.
            rootView!!.let { view ->
                view.setOnApplyWindowInsetsListener(WindowInsetsApplier({ vw, wi, iniMargin ->
                    val navIn = wi.getInsets(WindowInsets.Type.systemBars())
                    val curLp = vw.layoutParams as ViewGroup.MarginLayoutParams
                    curLp.setMargins(curLp.leftMargin, iniMargin.top + navIn.top, curLp.rightMargin, iniMargin.bottom + navIn.bottom)
                    vw.layoutParams = curLp
                }, initial))
                // Insets are requested right away if the view is attached. Otherwise an
                // attach-state listener is added instead.
                if (view.isAttachedToWindow) view.requestApplyInsets() else view.addOnAttachStateChangeListener(ApplyInsetsOnAttach())
                // With decor fitting turned off, the window draws behind the system bars, so the
                // listener above must apply the insets as margins.
                window.setDecorFitsSystemWindows(false)
            }
        }

        setupToolbar(null)

        val userType = getUserType(user)

        // The target screen comes first from the "screen" extra. An ohiostate-scheme query
        // parameter replaces it, and an article path replaces either.
        val deepLinkScreen = intent?.extras?.getString("screen")
        val onScreenText = intent?.extras?.getString("onScreenText")
        val deepLinkHandled = viewModel.deepLinkHandled.value
        val intentData = intent.data
        var screen = deepLinkScreen
        if (intentData != null && intentData.scheme == "ohiostate") {
            val queryScreen = intentData.getQueryParameter("screen")
            if (queryScreen != null) {
                // A screen taken from the URI query is logged as a QR code scan, with the payload
                // attached.
                osuMobileAnalyticsTracker.logEvent(AnalyticsEventName.QR_CODE_SCANNED, null, mapOf(Pair(AnalyticsEventParameter.PAYLOAD, queryScreen)))
                screen = queryScreen
            }
        }
        val path = intentData?.encodedPath
        if (!path.isNullOrBlank()) {
            // runBlocking waits on the IO dispatcher for the prefix. An empty prefix skips the
            // article match. For example, prefix "/news/" and path "/news/item-1" give
            // "<FOR_YOU_ARTICLES screenName>:item-1".
            val prefix = runBlocking(Dispatchers.IO) { ArticlePathLookup(this@OhioStateCoreActivity) }
            if (prefix.isNotEmpty() && path.indexOf(prefix) >= 0) {
                screen = "${OSUScreen.FOR_YOU_ARTICLES.screenName}:${path.substringAfter(prefix)}"
            }
        }

        // deepLinkHandled becomes true only when resolveDeepLink returns a route, so a later
        // onCreate with the same view model skips resolution. The else branch also runs when no
        // screen was found at all. It strips the "key" extra and the intent data.
        val notificationLink = if (screen != null && deepLinkHandled != true) {
            resolveDeepLink(screen, onScreenText)?.also {
                viewModel.deepLinkHandled.value = true
            }
        } else {
            intent.removeExtra("key")
            intent.data = null
            null
        }

        if (isTablet) {
            val drawerNav = getNavHostFragment()
            val sidePaneToolbar = findViewById<Toolbar>(R.id.side_pane_toolbar)
            sidePaneToolbar?.let { it.title = appName.appName.title }
            try {
                // The label reflects the sign-in state, but a click calls signOut in either case.
                // Failures here are reported and do not stop setup.
                val signText = if (user.isAuthenticated()) {
                    "Sign Out"
                } else "Sign In"
                sidePaneToolbar?.menu?.findItem(R.id.menu_login)?.let {
                    it.title = signText
                    it.isVisible = true
                    it.setOnMenuItemClickListener {
                        signOut()
                        true
                    }
                }
            } catch (e: Exception) {
                ExceptionReporter.reportException(e)
            }

            val sideNavView = findViewById<RecyclerView>(R.id.side_navigation_layout)
            val navController = drawerNav?.navController

            // The tablet path has a single controller, which is wrapped so it can be read the same
            // way as the phone path's LiveData.
            navControllerData = MutableLiveData<NavController>(navController)
            navController?.handleDeepLink(intent)

            val adapter = sideNavAdapter
            // App bar wiring waits until the activity reaches STARTED.
            lifecycleScope.launchWhenStarted {
                navControllerData?.value?.let { setupAppBarDestinations(it, null) }
            }
            // A null list is turned into an empty one before it reaches the adapter.
            viewModel.jalnoNex.observe(this) { adapter.updateItems(it ?: emptyList()) }
            viewModel.navigationRoute.observe(this) { route ->
                navController?.let { navigateToRoute(it, route) }
            }
            lifecycleScope.launch { loadSidePanelRows() }
            sideNavView.adapter = adapter
        } else {
            // The selected tab and any resolved deep-link directions go into the bottom navigation
            // setup.
            val selectedItemId = updateBottomNavbarMenu(userType, notificationLink)
            val navGraphIds = bottomNavGraphIds
            val liveData = bottomNavView?.setupWithNavController(
                navGraphIds,
                supportFragmentManager,
                R.id.nav_host_container,
                selectedItemId,
                notificationLink?.directions,
                userPreferencesRepository
            )
            // Each controller the bottom navigation emits gets its app bar destinations and
            // subclass configuration applied.
            liveData?.observe(this) { navController ->
                setupAppBarDestinations(navController, null)
                configureNavController(navController)
            }
            navControllerData = liveData
        }

        viewModel.isAuthenticated.observe(this) { isLoggedIn = it }

        // User properties are sent only when the user is authenticated and both the name and
        // account key are non-null.
        if (user.isAuthenticated()) {
            val name = user.name
            val key = user.accountKey()
            if (name != null && key != null) {
                lifecycleScope.launchWhenCreated {
                    osuMobileAnalyticsTracker.setUserProperties(name, key)
                }
            }
        }

        // The first refresh runs 500 ms after creation and then every minute. Because this
        // scheduler exists by the first onStart, onStart does not start a second one.
        scheduler = Executors.newSingleThreadScheduledExecutor().apply {
            scheduleAtFixedRate(refreshTask, 500, refreshIntervalMillis, TimeUnit.MILLISECONDS)
        }

        refreshUserState()

        viewModel.analyticsScreen.observe(this) { analyticsScreens.add(it) }

        viewModel.loadFeatures()
        viewModel.loadAlumniAuthData(featureFlagManager)
        // Assigns the same alert service as at the start of onCreate, after the view model loads
        // have been started.
        alertsViewModel.alertService = alertService
        lifecycleScope.launch { CheckNetworkFeaturesAction(this@OhioStateCoreActivity) }
    }

    /**
     * Only the fine-location request code is handled. The index checks guard against the
     * permission being absent or the results array being shorter. isRefreshing stays true only if
     * it was already true and the permission was denied. For example, true followed by a grant
     * sets it to false.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            PermissionRequestCode.ACCESS_FINE_LOCATION_REQUEST.requestCode -> {
                val permissionsPosition = permissions.indexOf(Manifest.permission.ACCESS_FINE_LOCATION)
                if (permissionsPosition >= 0) {
                    if (grantResults.size > permissionsPosition) {
                        val success = alertsViewModel.isRefreshing.value && grantResults[permissionsPosition] == PackageManager.PERMISSION_DENIED
                        alertsViewModel.isRefreshing.value = success
                    }
                }
            }
        }
    }

    /**
     * Receivers are unregistered through the same LocalBroadcastManager they were registered with.
     * Nulling rootView and navControllerData drops the references to the view and the controller.
     */
    override fun onDestroy() {
        super.onDestroy()
        registeredReceivers.forEach {
            LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(it)
        }
        rootView = null
        navControllerData = null
    }

    override fun onResume() {
        super.onResume()
        // Each resume triggers one immediate refresh, on top of the periodic one.
        refreshAlerts()
    }

    /**
     * After an onStop, a fresh scheduler starts, and its first refresh comes one full interval
     * later.
     */
    override fun onStart() {
        super.onStart()
        if (scheduler == null) {
            scheduler = Executors.newSingleThreadScheduledExecutor().apply {
                scheduleAtFixedRate({ refreshAlerts() }, refreshIntervalMillis, refreshIntervalMillis, TimeUnit.MILLISECONDS)
            }
        }
    }

    override fun onStop() {
        // Periodic refresh stops here; onStart creates the scheduler again.
        scheduler?.shutdownNow()
        scheduler = null
        super.onStop()
    }

    /**
     * On API 30 and above the keyboard is hidden first. Returning false when no controller exists
     * makes the back callback finish the activity.
     */
    override fun onSupportNavigateUp(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.ime())
        }
        return navControllerData?.value?.navigateUp() ?: false
    }

    companion object {
        /**
         * One minute, which is 60000 ms.
         */
        private val refreshIntervalMillis = TimeUnit.MINUTES.toMillis(1)

        /**
         * The stored value is an index into getThemeOptions. When none is stored, the index of the
         * option matching the system option is used, and that is 0 because the system option comes
         * first. An out-of-range value such as 5 or -1 selects the last option, "Dark".
         */
        suspend fun loadThemeOption(userPreferencesRepository: UserPreferencesRepository): DarkModeSetting {
            val options = getThemeOptions()
            val themeOption = FeatureFlagStore.get<Int>(DataStorePreferenceKey.DARK_THEME_SETTING, userPreferencesRepository).firstOrNull()
            val systemOption = getSystemThemeOption()
            val themeSetting = (themeOption ?: getThemeOptions().indexOfFirst { it.mode == systemOption.mode }.let { if (it == -1) 0 else it })

            return if (themeSetting in options.indices) options[themeSetting] else options.last()
        }


        /**
         * The list order defines the stored indices: 0 is the system option, 1 is Light and 2 is
         * Dark.
         */
        fun getThemeOptions() = mutableListOf(
            getSystemThemeOption(),
            DarkModeSetting(AppCompatDelegate.MODE_NIGHT_NO, "Light"),
            DarkModeSetting(AppCompatDelegate.MODE_NIGHT_YES, "Dark")
        )

        /**
         * API 29 and above follows the system setting. Older versions follow battery saver
         * instead.
         */
        fun getSystemThemeOption() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) DarkModeSetting(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, "System Default") else DarkModeSetting(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY, "Set by Battery Saver")
    }
}
