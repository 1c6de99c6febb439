/*
 * Shows the tips screen. When the view is created, it sets the toolbar title and stacks the alert
 * rows from observeAlerts above the tips rows in one ConcatAdapter. It then feeds the view model's
 * rows to the tips adapter and starts loading. Tapping a cell that has an article identifier logs
 * an analytics event and navigates to the destination built from that identifier; other taps go to
 * the inherited handling.
 */
package tips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import app.contact.navigateWithDirections
import app.fragment.OhioStateFragment
import app.jalnonex.InfoCellActionsHandler
import com.app.ui.CallbackObserver
import edu.torneto.ohiostatecore.analytics.AnalyticsEventName
import edu.torneto.ohiostatecore.analytics.AnalyticsEventParameter
import edu.torneto.ohiostatecore.jalnonex.InfoCell
import edu.torneto.ohiostatecore.jalnonex.tips.TipsViewModel
import edu.torneto.ohiostatecore.model.OSUScreen
import activity.OhioStateCoreActivity
import viewbinding.ListLayoutBinding

/**
 * Subclasses supply articleDirections. A card click opens the linked article when the cell has
 * one; tips can't be dismissed.
 */
abstract class TipsFragment : OhioStateFragment(), InfoCellActionsHandler {

    /**
     * The same value is returned as osuScreen and supplies the analytics screen for tap events.
     */
    private val screen = OSUScreen.TIPS

    private val viewModel: TipsViewModel by viewModels()

    override val osuScreen: OSUScreen
        get() = screen

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // setup toolbar
        (activity as OhioStateCoreActivity?)?.apply {
            // Casting throws ClassCastException if the host is another activity type, while a null
            // activity skips the toolbar.
            setupToolbar("Tips")
        }

        val listFragmentBinding = ListLayoutBinding.inflateList(inflater, container, false)

        val listSubAdapter = observeAlerts()

        val tipsAdapter = TipsAdapter(this)

        val recyclerView = listFragmentBinding.osuRecyclerviewListRecyclerview

        // The order of arguments puts the alert rows before the tips rows.
        recyclerView.adapter = ConcatAdapter(listSubAdapter, tipsAdapter)

        // Observing with viewLifecycleOwner stops row updates once this view is destroyed.
        viewModel.rows.observe(viewLifecycleOwner, CallbackObserver(tipsAdapter))

        // Loading starts each time the view is created.
        viewModel.startLoadingData()

        return listFragmentBinding.rootView
    }

    /**
     * TipsAdapter hides the dismiss button on every cell it creates.
     */
    override fun onDismiss(infoCell: InfoCell) {}

    override fun onCardClick(infoCell: InfoCell) {
        // A cell with an article identifier is logged as a tap and opens its article. Any other
        // cell falls back to the default card handling.
        if (infoCell.articleIdentifier != null) {
            // Logs the cell title and the article's title, which is null when the cell has no
            // article object.
            osuMobileAnalyticsTracker.logEvent(
                AnalyticsEventName.TAPPED_INFO_CELL, screen.analyticsScreen, mapOf(
                    AnalyticsEventParameter.TITLE to infoCell.title,
                    AnalyticsEventParameter.ARTICLE_TITLE to infoCell.article?.title
                )
            )

            // The article identifier checked above goes to the subclass's articleDirections, and
            // the result is navigated through the fragment's NavController.
            navigateWithDirections(findNavController(), articleDirections(infoCell.articleIdentifier!!))
        } else {
            super.onCardClick(infoCell)
        }
    }

    abstract fun articleDirections(identifier: String): NavDirections

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
