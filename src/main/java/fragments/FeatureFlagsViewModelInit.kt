package fragments

import app.osu.ui.TypedItem
import edu.torneto.developer.featureflags.FeatureFlagsViewModel
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import edu.torneto.ohiostatecore.featureflags.Feature
import kotlinx.coroutines.flow.first
import preferences.FeatureFlagStore

/**
 * Posts the feature flag rows: first the developer flag switch with its stored state, then one row
 * per feature.
 */
suspend fun FeatureFlagsViewModelInit(viewModel: FeatureFlagsViewModel) {
    val enabled = FeatureFlagStore.observe(DataStorePreferenceKey.DEVELOPER_FEATURE_FLAGS_ENABLED, viewModel.userPreferencesRepository).first() ?: false
    viewModel.mutableFlags.postValue(
        listOf(TypedItem("Use developer feature flags", FeatureFlagsAdapter.SWITCH, enabled)) +
            Feature.values().map { TypedItem(it.name, FeatureFlagsAdapter.FLAG, it) }
    )
}
