/*
 * Shows the goals for one day inside the pager. The day offset comes from the navigation arguments
 * and is turned into a date in the EST or the default calendar. The adapter gets that date, a
 * seven-day week range starting from it, and the parent pager as its date-change handler. Goals
 * flow from the view model's LiveData into the adapter. Loading starts on the shared pager view
 * model's scope, while goal toggles run on this page's own view model scope. Adding a goal and
 * refreshing both navigate to the manage-goals screen.
 */
package edu.torneto.wellnessmodule.goals.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.navGraphViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.contact.setHorizontalMarginRes
import app.contact.navigateWithDirections
import goalshome.BaseWellnessGoalsFragment
import app.osu.ui.WeekDateRange
import app.wellness.SolteVoAndEnabledAndCompletedAndScheduled
import activity.OhioStateCoreActivity
import edu.torneto.ohiostatecore.model.OSUScreen
import edu.torneto.ohiostatecore.model.TimeZoneEnum
import edu.torneto.wellness.R
import goals.home.GoalCardCallbacks
import goals.home.StartLoadingDataCoroutine
import goals.home.UpdateCompletedGoalLambda
import goals.home.WellnessGoalsAdapter
import goals.home.WellnessGoalsFragmentArgs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import viewbinding.OsuLayoutBinding
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import com.app.ui.CallbackObserver

class WellnessGoalsFragment :
    BaseWellnessGoalsFragment(),
    GoalCardCallbacks {
    override val osuScreen = OSUScreen.WELLNESS_GOALS
    private val viewModel: WellnessGoalsViewModel by viewModels()
    /**
     * Shared with the other day pages; see SolteVoViewPagerViewModel.
     */
    private val viewPagerViewModel: SolteVoViewPagerViewModel by navGraphViewModels(
        R.id.navigation_wellnessgoals_SolteVoViewPagerFragment, factoryProducer = { defaultViewModelProviderFactory }
    )

    private val args: WellnessGoalsFragmentArgs by navArgs()
    private lateinit var pagerActionsHandler: WellnessGoalsViewPagerActionsHandler

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent must be the pager fragment, which implements the handler, or this cast
        // throws; it is set here so it is ready before onCreateView passes it to the adapter.
        pagerActionsHandler = parentFragment as WellnessGoalsViewPagerActionsHandler
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        registerBroadcastReceivers()

        val activity = activity as OhioStateCoreActivity?
        activity?.setupToolbar("My Wellness")

        val defaultLayoutBinding = OsuLayoutBinding.inflateList(inflater, container, false)
        val listView = defaultLayoutBinding.contentView as RecyclerView
        listView.setHorizontalMarginRes(R.dimen.fragment_readable_margin)

        val startDate = getStartDate()
        val adapter = WellnessGoalsAdapter(
            this,
            pagerActionsHandler,
            startDate,
            WeekDateRange(getStartDate(), 7, osuDateFormat),
            osuDateFormat
        )
        // The adapter is the observer, so each new goals value goes straight to it and stops with
        // the view's lifecycle.
        viewModel.goals.observe(viewLifecycleOwner, CallbackObserver(adapter))
        listView.adapter = adapter
        // Removing the item animator stops row change animations when goal data updates.
        listView.itemAnimator = null

        // The load runs on the shared pager view model's scope rather than this page's, so it
        // lasts as long as that graph-scoped instance, not this single page.
        viewPagerViewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = StartLoadingDataCoroutine(viewPagerViewModel)
        )

        return defaultLayoutBinding.rootView
    }

    fun getStartDate(): Date {
        val currentDate =
            if (osuDateFormat.timeZone == TimeZoneEnum.EST) {
                Calendar.getInstance(TimeZone.getTimeZone("America/New_York"), Locale.US)
            } else {
                Calendar.getInstance()
            }.apply {
                // Note: the ViewPager stores the center position for today, 1 position
                // afterwards for tomorrow, 1 position before for yesterday, etc.
                add(Calendar.DAY_OF_YEAR, args.position)
            }
        return currentDate.time
    }

    override fun onGoalToggled(goalCombinedClass: SolteVoAndEnabledAndCompletedAndScheduled, markComplete: Boolean) {
        // The update runs on the IO dispatcher in this page's view model scope, so it is cancelled
        // if that view model is cleared.
        viewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = UpdateCompletedGoalLambda(
                markComplete,
                viewModel,
                goalCombinedClass
            )
        )
    }

    override fun updateAngle(angle: Int) {
        // no-op
    }

    /**
     * Adding a goal uses the same navigation to the manage-goals screen as refresh.
     */
    override fun onAddGoalClick() = refresh()

    override fun refresh() {
        val navController = findNavController()
        navigateWithDirections(navController, ActionOnlyNavDirections(R.id.to_wellnessManageGoalsFragment))
    }

    companion object {
        const val ZERO_OFFSET = 0
    }
}
