/*
 * Shows the feature flag list below the screen's alerts and saves the switch that turns developer
 * feature flags on or off. Rows come from the ViewModel's flags LiveData, which is observed for as
 * long as the view lives. The fragment passes itself to FeatureFlagsAdapter as the
 * FeatureScreenProvider, which is how updateFeatureFlags is reached.
 */
package edu.torneto.developer.featureflags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import activity.OhioStateCoreActivity
import dagger.hilt.android.AndroidEntryPoint
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import edu.torneto.ohiostatecore.model.OSUScreen
import fragments.FeatureFlagsAdapter
import fragments.FeatureScreenProvider
import fragments.HiltBaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import preferences.setPreference
import com.app.ui.CallbackObserver
import viewbinding.OsuLayoutBinding

@AndroidEntryPoint
class FeatureFlagsFragment : HiltBaseFragment(), FeatureScreenProvider {
    override val osuScreen = OSUScreen.DEVELOPER_FEATURE_FLAG_MANAGER

    private val viewModel: FeatureFlagsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = OsuLayoutBinding.inflate(inflater, container, false)

        val alertAdapter = observeAlerts()

        (activity as OhioStateCoreActivity?)?.setupToolbar("Feature Flag Manager")
        val listView = binding.osuRecyclerviewListRecyclerview
        val flagsAdapter = FeatureFlagsAdapter(this)

        listView.adapter = ConcatAdapter(alertAdapter, flagsAdapter)

        val observer = CallbackObserver(flagsAdapter)
        // Observing with viewLifecycleOwner ends updates when the view is destroyed. The ViewModel
        // keeps its list across view recreation, so a new view gets the latest value as soon as it
        // starts observing.
        viewModel.flags.observe(viewLifecycleOwner, observer)

        return binding.root
    }

    override fun updateFeatureFlags(enabled: Boolean) {
        // This runs on the IO dispatcher, off the main thread. Within this one coroutine the
        // preference is written first, and the feature flag manager is told to update after that.
        lifecycleScope.launch(Dispatchers.IO) {
            setPreference(DataStorePreferenceKey.DEVELOPER_FEATURE_FLAGS_ENABLED, userPreferencesRepository, enabled)
            featureFlagManager.updateFeatureFlags()
        }
    }
    companion object {
        private val DEFAULT_VALUE = 0
    }
}
