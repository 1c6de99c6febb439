/*
 * Shows the condensed wellness screen. Its list is a ConcatAdapter: the inherited binderAdapter
 * comes first, followed by rows fed by the view model's master list. A toolbar menu holds crisis
 * help and a progress indicator. Row actions arrive through WellnessActionsHandler callbacks.
 * These either navigate to another wellness destination, open a web link, or forward goal toggles
 * and progress counts to the view model. Loading starts once the lifecycle reaches STARTED, and
 * refreshContent can run it again.
 */
package edu.torneto.wellnessmodule.condensed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import kotlinx.coroutines.launch
import app.contact.navigateWithDirections
import app.contact.setHorizontalMarginRes
import app.contact.withWebScheme
import app.wellness.SolteVoAndEnabledAndCompletedAndScheduled
import app.wellness.condensed.WellnessActionsHandler
import app.wellness.condensed.WellnessBaseFragment
import app.wellness.condensed.WellnessRowAdapter
import activity.OhioStateCoreActivity
import com.app.ui.CallbackObserver
import edu.torneto.ohiostatecore.model.AbstractRowType
import edu.torneto.ohiostatecore.model.OSUScreen
import edu.torneto.wellness.R
import viewbinding.OsuLayoutBinding

class WellnessCondensedFragment : WellnessBaseFragment(), WellnessActionsHandler {
    override val screen = OSUScreen.WELLNESS_CONDENSED
    private val viewModel: WellnessCondensedViewModel by viewModels()
    
    /**
     * Ordered colour-to-row-type pairs, given to both the row adapter and the view model so that
     * both use the same list.
     */
    private val colorRows: List<Pair<Int, AbstractRowType>> = listOf(
            R.color.osuTeal80.to(AbstractRowType.OSU_TEAL),
            R.color.osuGreen80.to(AbstractRowType.OSU_GREEN),
            R.color.osuOrange80.to(AbstractRowType.OSU_ORANGE),
            R.color.osuBlue80.to(AbstractRowType.OSU_BLUE),
            R.color.osuPink80.to(AbstractRowType.OSU_PINK)
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        prepareScreen()
        setHasOptionsMenu(true)
        (activity as OhioStateCoreActivity?)?.setupToolbar("Wellness")
        val binding = OsuLayoutBinding.inflate(inflater, container, false)

        // configure list
        binding.osuRecyclerviewListRecyclerview.apply {
            setHorizontalMarginRes(R.dimen.fragment_readable_margin)
        }

        // Reset to zero each time the view is created, before the observers attach.
        viewModel.dailyGoalCount = DEFAULT_POSITION
        viewModel.colorRows = colorRows

        val rowAdapter = WellnessRowAdapter(colorRows, this)

        viewModel.masterList.observe(
                viewLifecycleOwner,
                CallbackObserver(rowAdapter)
        )

        // The fragment itself receives loading-state changes through CallbackObserver.
        viewModel.isLoading.observe(
                viewLifecycleOwner,
                CallbackObserver(this)
        )

        binding.osuRecyclerviewListRecyclerview.apply {
            adapter = ConcatAdapter(
                binderAdapter,
                rowAdapter
            )

            itemAnimator = null
        }


        // launchWhenStarted holds the load until the lifecycle is at least STARTED.
        lifecycleScope.launchWhenStarted {
            viewModel.startLoadingData()
        }

        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        requireActivity().menuInflater.inflate(R.menu.wellness_condensed_menu, menu)
        // Keeps the progress menu item in the inherited field after the menu is inflated.
        progressIndicatorMenuItem = menu.findItem(R.id.wellness_condensed_progress_indicator)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the crisis item is handled; any other item returns false so that other handlers can
        // process it.
        return when (item.itemId) {
            R.id.wellness_condensed_crisis -> {
                findNavController().navigateWithDirections(
                        ActionOnlyNavDirections(R.id.to_crisis)
                )
                return true
            }
            else -> false
        }
    }

    override fun onOpenSection() {
        findNavController().navigateWithDirections(
                ActionOnlyNavDirections(R.id.to_wellnessGoals)
        )
    }

    /**
     * Stores the latest progress count reported by the rows in the view model.
     */
    override fun onProgressChanged(num: Int) {
        viewModel.dailyGoalCount = num
    }

    /**
     * Navigates to the explore list; reloading the data goes through refreshContent instead.
     */
    override fun onRefresh() {
        findNavController().navigateWithDirections(
                ActionOnlyNavDirections(R.id.to_wellnessExploreList)
        )
    }

    override fun onGoalToggled(
            goalCombinedClass: SolteVoAndEnabledAndCompletedAndScheduled,
            checked: Boolean
    ) {
        viewModel.updateCompletedGoal(checked, goalCombinedClass)
    }

    /**
     * The id may be null and is passed unchanged to the article detail destination.
     */
    override fun onArticleSelected(resourceId: String?) {
        findNavController().navigateWithDirections(
                WellnessCondensedFragmentDirections.toArticleDetail(resourceId)
        )
    }

    override fun onDismiss() {
        findNavController().navigateWithDirections(
                ActionOnlyNavDirections(R.id.to_wellnessPlan)
        )
    }

    override fun onFeedbackClicked() {
        findNavController().navigateWithDirections(
                ActionOnlyNavDirections(R.id.to_feedback)
        )
    }

    /**
     * The goals intro's "get started" opens the goals tab.
     */
    override fun onAddGoalClick() = onOpenSection()

    /**
     * Does nothing on this screen.
     */
    override fun updateAngle(angle: Int) {
    }

    /**
     * Unlike the initial load, this launches at once without waiting for STARTED.
     */
    override fun refreshContent() {
        lifecycleScope.launch { viewModel.startLoadingData() }
    }

    override fun onLinkClicked(link: String) {
        // Links that don't match Android's web URL pattern are ignored; matching links go through
        // withWebScheme before a view intent opens them.
        if (Patterns.WEB_URL.matcher(link).matches()) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link.withWebScheme())))
        }
    }

    companion object {
        /**
         * Initial daily goal count set on each view creation.
         */
        const val DEFAULT_POSITION = 0
    }
}
