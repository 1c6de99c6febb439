/*
 * Hosts the wellness app's bottom-navigation screens. It builds those tabs from
 * WellnessTopLevelDestination and resolves incoming deep links against the routes of three routing
 * enums. On creation it registers two local broadcast receivers and then, on a background
 * coroutine, does one-time setup kept in preference flags. That setup enqueues the daily workers
 * and stores a seven-day expiration time for the explore section. Several base-class hooks are
 * overridden with empty bodies or fixed values.
 */
package edu.torneto.wellness

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.NetworkType
import androidx.work.WorkManager
import app.contact.OSUDateFormat
import app.di2.HiltActivityBase
import app.di2.RefreshToggleReceiver
import app.di2.WellnessModules
import app.di2.WellnessNotificationToggleReceiver
import app.navigation.ScreenRoute
import app.osu.ui.AppUserState
import app.osu.ui.DrawerConfig
import app.osu.ui.ItemListAdapter
import app.osu.ui.NavGroup
import app.osu.ui.ScreenModule
import app.osu.ui.TypedItem
import dagger.hilt.android.AndroidEntryPoint
import edu.torneto.crisis.routing.CrisisRouting
import edu.torneto.foryou.routing.ForYouRouting
import edu.torneto.ohiostatecore.analytics.AnalyticsScreen
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import edu.torneto.ohiostatecore.model.TimeZoneEnum
import edu.torneto.ohiostatecore.utility.OhioStateBroadcast
import edu.torneto.wellnessmodule.routing.WellnessRouting
import edu.torneto.wellnessmodule.worker.SolteVoWorker
import edu.torneto.wellnessmodule.worker.WellnessSupportImageWorker
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import navigation.ui.NavigationSection
import preferences.FeatureFlagStore
import viewbinding.OsuTextBinding
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class MainActivity : HiltActivityBase() {

    private var userType = WellnessUserType.WELLNESS


    @Inject
    lateinit var workManager: WorkManager

    @Inject
    lateinit var osuDateFormat: OSUDateFormat


    override val bottomNavViewId = R.id.activity_main_navigation
    override val defaultTabId = R.id.navigation_menu_forYou
    override val navGraphs: List<NavigationSection> = emptyList()
    /**
     * Produces one graph per top-level destination, in enum declaration order, so reordering the
     * enum reorders the graphs.
     */
    override val bottomNavGraphIds: List<Int>
        get() = WellnessTopLevelDestination.values().map {
            it.graphId
        }


    override val viewModel: WellnessActivityViewModel by viewModels()

    override fun getNavHostFragment(): NavHostFragment? = null

    override fun onCreate(savedState: Bundle?) {

        super.onCreate(savedState)

        //register a local receiver for navigation updates
        registerLocalReceiver(
            listOf(
                OhioStateBroadcast.NAVIGATION_UPDATE.name,
            ), receiver = RefreshToggleReceiver(this)
        )

        //register a local receiver for the wellness notifications scheduler
        registerLocalReceiver(
            listOf(
                OhioStateBroadcast.WELLNESS_NOTIFICATION_SCHEDULER.key,
            ), receiver = WellnessNotificationToggleReceiver(this)
        )

        // The coroutine runs off the main thread and is tied to the activity lifecycle, so
        // destroying the activity cancels any step that has not finished.
        lifecycleScope.launch(Dispatchers.Default) {
            // A stored value of null or false both count as not yet scheduled. The flag is written
            // before the workers are enqueued, so every later launch skips this block.
            if (
                FeatureFlagStore.getBooleanFlow(
                    DataStorePreferenceKey.WORK_SCHEDULED,
                    userPreferencesRepository
                ).first() != true
            ) {
                FeatureFlagStore.setBoolean(
                    DataStorePreferenceKey.WORK_SCHEDULED,
                    userPreferencesRepository,
                    true
                )

                // Together these values mean one run per day, and only on an unmetered network.
                val schedule = 1
                val scheduleUnit: TimeUnit = TimeUnit.DAYS
                val requiredNetwork = NetworkType.UNMETERED

                // Work tagged "realm_refresh" is cancelled before the two new periodic workers are
                // enqueued.
                workManager.cancelAllWorkByTag("realm_refresh")

                SolteVoWorker.schedule(
                    "wellness_goals",
                    workManager,
                    schedule.toLong(),
                    scheduleUnit,
                    requiredNetwork
                )

                WellnessSupportImageWorker.schedule(
                    "wellness_support_symbols",
                    workManager,
                    schedule.toLong(),
                    scheduleUnit,
                    requiredNetwork
                )
            }

            //Set the content-publisher explore section expiration date
            // if we need to change the date for the first time
            if ((FeatureFlagStore.getLongFlow(
                    DataStorePreferenceKey.CONTENT_PUBLISHER_TEMPORARY_EXPLORE_SECTION_EXPIRATION,
                    userPreferencesRepository
                ).first() ?: -1) < 0
            ) {

                //Set the exploreSectionExpirationDate to 7 days from now only the first time
                val currentDate = if (osuDateFormat.timeZone == TimeZoneEnum.EST) {
                    Calendar.getInstance(TimeZone.getTimeZone("America/New_York"), Locale.US)
                } else {
                    Calendar.getInstance()
                }
                // Adding 7 to DAY_OF_YEAR rolls over month and year boundaries, so 28 December
                // becomes 4 January. timeInMillis then stores that moment as epoch milliseconds.
                currentDate.add(Calendar.DAY_OF_YEAR, 7)

                FeatureFlagStore.setLong(
                    DataStorePreferenceKey.CONTENT_PUBLISHER_TEMPORARY_EXPLORE_SECTION_EXPIRATION,
                    userPreferencesRepository,
                    currentDate.timeInMillis
                )
            }
        }
    }

    /**
     * The DrawerConfig argument is ignored. The list is cleared first so repeated calls do not
     * duplicate entries, and it always ends up holding the same five screens in this order.
     */
    override fun applyUserType(userType: DrawerConfig) {
        analyticsScreens.clear()

        analyticsScreens.add(AnalyticsScreen.FOR_YOU)
        analyticsScreens.add(AnalyticsScreen.WELLNESS_SUPPORT)
        analyticsScreens.add(AnalyticsScreen.WELLNESS_GOALS)
        analyticsScreens.add(AnalyticsScreen.WELLNESS_PLAN_FORM)
        analyticsScreens.add(AnalyticsScreen.CRISIS)
    }

    override fun setupAppBar() {}

    /**
     * Creating a channel whose id already exists does not add a second one; Android updates its
     * name and description and keeps the importance that was first set.
     */
    override fun initLayout() {
        //notification channels for Android 8 or higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name: CharSequence = getString(R.string.wellness_notification_channel_name)
            val description = getString(R.string.wellness_notification_channel_description)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            // creates new channel
            val mChannel = NotificationChannel("WELLNESS_NOTIFICATIONS", name, importance)
            mChannel.description = description
            // notification manager
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(mChannel)
        }
    }

    override fun initObservers() {
    }

    /**
     * Both conditions are required: an admin flag on a user who is not logged in still yields the
     * plain WELLNESS type.
     */
    override fun getUserType(userState: AppUserState): DrawerConfig {
        return if (userState.isLoggedIn() && userState.isAdmin) {
            WellnessUserType.WELLNESS_ADMIN
        } else {
            WellnessUserType.WELLNESS
        }
    }

    /**
     * Takes the text before the first colon as a screen name and the text after it as a payload.
     * Tracing "abc:123": the first route whose screenName is "abc" is chosen, its payload becomes
     * "123", and a NavGroup is built from its first direction's actionId. Anything after a second
     * colon is dropped. The view model keeps the screen name and data even when the matched route
     * has no directions and null is returned.
     */
    override fun resolveDeepLink(deeplink: String, data: String?): NavGroup? {
        val parts = deeplink.split(":")
        if (parts.isNotEmpty()) {
            val route = routes.firstOrNull { it.screen.screenName ==  parts.first() }
            if (route == null) {
                return null
            } else {
                viewModel.deepLinkScreenName = parts.first()
                viewModel.deepLinkData = data
                if (parts.size > 1) {
                    // This writes onto a route object that is shared across calls, so the payload
                    // stays in place for later lookups of the same route.
                    route.payload = parts[1]
                }


                val directions = route.directions
                return if (directions.isNullOrEmpty()) {
                    return null
                } else {
                    NavGroup(
                        directions.first().actionId,
                        directions
                    )
                }
            }

        } else {
            return null
        }
    }

    /**
     * Routes are searched in this order, so if two enums share a screen name, the ForYou route
     * wins over Crisis, and Crisis wins over Wellness.
     */
    private val routes: List<ScreenRoute> = listOf(
        *ForYouRouting.values(),
        *CrisisRouting.values(),
        *WellnessRouting.values()
    )

    override fun configureNavController(navController: NavController) {
    }

    override fun navigateToRoute(navController: NavController, articleIdentifier: String) {
    }

    override val defaultNavGraph: NavigationSection? = null

    /**
     * Matches on exact class equality and returns the first module that matches, or null when none
     * does or when the argument is null.
     */
    override fun getDestinationFor(fragmentClass: Class<out Fragment?>?): ScreenModule? {
        return WellnessModules.modules.firstOrNull { it.fragment == fragmentClass }
    }

    /**
     * Each read of this property creates a new adapter. That adapter reports a single view type
     * and leaves every row unbound.
     */
    override val sideNavAdapter: ItemListAdapter<TypedItem>
        get() {
            return object : ItemListAdapter<TypedItem>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                    return MainActivityViewHolder(
                        OsuTextBinding.inflate(
                            LayoutInflater.from(
                                this@MainActivity
                            ), null, false
                        )
                    )
                }

                override fun getItemViewType(position: Int): Int {
                    return 0
                }

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                }
            }
        }

    class MainActivityViewHolder(binding: OsuTextBinding) : RecyclerView.ViewHolder(binding.rootLayout)

    override fun isTabletOverride(): Boolean? = false

    // Runs once sign-out is confirmed (DialogButtonListener's activity kind); phones sign out from
    // For You's menu.
    override fun signOut() = user.logout(coreService.ohioStateCoreService.ohioStateCoreOkHttpClient)
}
