/*
 * Developer screen that shows location override items in a RecyclerView and writes chosen values
 * to user preferences. onCreateView puts the base class's alerts adapter ahead of a
 * DeveloperItemsAdapter in one ConcatAdapter. It then feeds the view model's overrideFlow into the
 * items adapter. The fragment is passed to that adapter as its DeveloperActions, whose callbacks
 * here are saveSelection and onSelectionChanged. Flipping overrideState in onSelectionChanged
 * makes the view model emit a freshly loaded item list.
 */
package edu.torneto.developer.locationoverride

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import app.contact.setHorizontalMarginRes
import activity.OhioStateCoreActivity
import basefragment.BaseListFragment
import basefragment.DeveloperItemsAdapter
import com.app.ui.CallbackObserver
import com.app.ui.DeveloperActions
import edu.torneto.ohiostatecore.model.OSUScreen
import edu.torneto.wellness.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import viewbinding.OsuLayoutBinding
import androidx.datastore.preferences.core.intPreferencesKey

class LocationOverrideFragment : BaseListFragment(), DeveloperActions {

    override val screen: OSUScreen = OSUScreen.DEVELOPER_LOCATION


    /**
     * Inverts overrideState instead of setting a fixed value. A StateFlow emits only when its
     * value changes, so every call counts as a real change and overrideFlow maps again; for
     * example, true becomes false and the list reloads.
     */
    override fun onSelectionChanged() {
        val currentValue = viewModel.overrideState.value;

        viewModel.overrideState.value = !currentValue;
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = OsuLayoutBinding.inflate(inflater, container, false)
        val recyclerView = binding.osuRecyclerviewListRecyclerview
        recyclerView.setHorizontalMarginRes(R.dimen.outside_margin_large)

        val alertsAdapter = getAlertsAdapter()

        (activity as OhioStateCoreActivity?)?.setupToolbar("Location Override")

        // -- Main items adapter
        val itemsAdapter = DeveloperItemsAdapter(this)
        // The alerts adapter comes first, so its rows sit above the developer items in a single
        // scrolling list.
        binding.osuRecyclerviewListRecyclerview.adapter = ConcatAdapter(alertsAdapter, itemsAdapter)

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, while the
        // view model outlives it. Each emitted list is handed to a CallbackObserver built around
        // the items adapter.
        viewModel.overrideFlow.observe(viewLifecycleOwner,
            CallbackObserver(itemsAdapter)
        )

        return binding.root
    }

    override fun saveSelection(preferenceKey: String, value: Int, onSaved: () -> Unit) {
        // Writes under an int preference key built from preferenceKey, on the IO dispatcher.
        // onSaved runs on that same IO coroutine after putPreference returns. lifecycleScope
        // cancels the work if the fragment is destroyed first.
        lifecycleScope.launch(Dispatchers.IO) {
            getUserPreferencesRepository().putPreference(intPreferencesKey(preferenceKey), value)
            onSaved()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val viewModel: LocationOverrideViewModel by viewModels()

}
