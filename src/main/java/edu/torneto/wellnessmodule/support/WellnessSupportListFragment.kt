/*
 * Shows alert rows followed by color-coded rows that the view model publishes, and routes taps on
 * them. On view creation it gives the view model its palette, feeds the view model's rows into the
 * adapter, and starts the load in the view model's scope. Article taps open the detail screen,
 * valid links open an outside viewer, and refreshContent goes to the feedback screen.
 */
package edu.torneto.wellnessmodule.support

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.contact.navigateWithDirections
import app.contact.withWebScheme
import app.wellness2.HiltListFragment
import app.wellness2.SupportListAdapter
import app.wellness2.ToArticleDetailAction
import app.wellness2.WellnessSupportView
import app.wellness2.startLoadingData as startLoadingDataCoroutine
import com.app.ui.CallbackObserver
import edu.torneto.ohiostatecore.model.AbstractRowType
import edu.torneto.ohiostatecore.model.OSUScreen
import edu.torneto.wellness.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import activity.OhioStateCoreActivity
import viewbinding.OsuLayoutBinding

class WellnessSupportListFragment : HiltListFragment(), WellnessSupportView {

    private val screen: OSUScreen = OSUScreen.WELLNESS_SUPPORT
    /**
     * Scoped to this fragment, so the same instance and its loaded rows survive a configuration
     * change.
     */
    private val viewModel: WellnessSupportListViewModel by viewModels()
    /**
     * The order of this list sets the cycle that pickRowType walks: with five entries, position 5
     * takes the teal entry again.
     */
    private val colorRows = listOf(
            Pair(R.color.osuTeal80, AbstractRowType.OSU_TEAL),
            Pair(R.color.osuGreen80, AbstractRowType.OSU_GREEN),
            Pair(R.color.osuOrange80, AbstractRowType.OSU_ORANGE),
            Pair(R.color.osuBlue80, AbstractRowType.OSU_BLUE),
            Pair(R.color.osuPink80, AbstractRowType.OSU_PINK)
    )

    override val osuScreen: OSUScreen get() = screen

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        registerBroadcastReceivers()

        // The nullable cast gives null with no host, which skips the toolbar step, but a host of
        // another activity type throws ClassCastException.
        val activity = activity as OhioStateCoreActivity?
        activity?.setupToolbar("Concerns")

        val bindings = OsuLayoutBinding.inflateList(inflater, container, false)
        val alertsAdapter = observeAlerts()
        val symbolAdapter = SupportListAdapter(colorRows, this)

        // colorRows is lateinit in the view model, so it is set before the load below starts;
        // observing with viewLifecycleOwner drops the observer when this view is destroyed.
        viewModel.run {
            this.colorRows = this@WellnessSupportListFragment.colorRows
            rows.observe(viewLifecycleOwner, CallbackObserver(symbolAdapter))
        }

        // ConcatAdapter puts every alert row before the symbol rows; tablets get a two-column
        // grid, and other devices keep the layout manager the inflated layout sets.
        with(bindings.contentView as RecyclerView) {
            if (isTablet) layoutManager = GridLayoutManager(context, 2)
            adapter = ConcatAdapter(alertsAdapter, symbolAdapter)
        }

        // This runs in viewModelScope, so the load outlives view recreation, and each onCreateView
        // starts another load.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.startLoadingDataCoroutine()
        }

        return bindings.rootView as LinearLayout
    }

    override fun onArticleSelected(articleIdentifier: String?) = openArticle(articleIdentifier)

    fun openArticle(articleIdentifier: String?) {
        // The detail screen receives only the identifier, with no article JSON and view type 0.
        navigateWithDirections(findNavController(),
                ToArticleDetailAction(
                        viewType = 0,
                        articleJson = null,
                        articleIdentifier = articleIdentifier,
                        hideHeading = false
                )
        )
    }

    override fun refreshContent() {
        navigateWithDirections(findNavController(), ActionOnlyNavDirections(R.id.to_feedback))
    }

    override fun onLinkClicked(websiteURL: String) {
        val context = requireContext()
        // Text that fails the WEB_URL pattern is ignored; the check runs on the raw string, before
        // withWebScheme.
        if (Patterns.WEB_URL.matcher(websiteURL).matches()) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(websiteURL.withWebScheme()))
            context.startActivity(intent)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Cycles by index: with five entries, position 7 gives 7 % 5 = 2, OSU_ORANGE; an empty
         * list gives OSU_BLUE.
         */
        fun pickRowType(colors: List<Pair<Int, AbstractRowType>>, position: Int): AbstractRowType =
                if (colors.isNotEmpty()) colors[position % colors.size].second
                else AbstractRowType.OSU_BLUE

        /**
         * Unlike pickRowType, this matches rowPosition against each row type's ordinal; with no
         * match it uses the color at DEFAULT_INDEX.
         */
        fun pickColor(colors: List<Pair<Int, AbstractRowType>>, rowPosition: Int): Int =
                if (colors.isNotEmpty()) {
                    colors.firstOrNull { it.second.ordinal == rowPosition }?.first
                            ?: colors[DEFAULT_INDEX].first
                } else {
                    R.color.osuBlue80
                }
    }
}
