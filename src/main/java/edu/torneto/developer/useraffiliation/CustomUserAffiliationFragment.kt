/*
 * Lists every affiliation as a choice and saves the picked one as the custom primary affiliation.
 * The Compose content observes the view model's affiliations LiveData and passes the rows to
 * ItemsList with this fragment as the MessageSink. A selection therefore comes back through
 * onRadioSelected, which writes the row's Int value to the preference store.
 */
package edu.torneto.developer.useraffiliation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import components.ItemsList
import app.alerts2.LabeledValue
import app.alerts2.MessageSink
import components.ThemedContent
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import edu.torneto.ohiostatecore.model.OSUScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import main.CoreActivity
import preferences.putPreference

class CustomUserAffiliationFragment : BaseFragment(), MessageSink {
    override val screen = OSUScreen.DEVELOPER_CUSTOM_AFFILIATION
    private val viewModel: CustomUserAffiliationViewModel by viewModels()

    override fun <T> onRadioSelected(item: LabeledValue<T>) {
        // Runs in the fragment's lifecycle scope on the IO dispatcher, so the DataStore write
        // stays off the main thread and is cancelled if the lifecycle is destroyed first.
        lifecycleScope.launch(Dispatchers.IO) {
            putPreference(
                DataStorePreferenceKey.CUSTOM_PRIMARY_AFFILIATION,
                userPreferencesRepository, item.value as Int
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Update toolbar title
        (activity as CoreActivity?)?.setupToolbar("Set Custom User Affiliation")
        // Compose a view and observe the affiliations LiveData from there
        return ComposeView(requireContext()).also {
            it.setContent {
                // Starts as an empty list, so nothing is drawn until the first load arrives, and
                // each later emission recomposes the list.
                val affiliations = viewModel.affiliations.observeAsState(emptyList())
                ThemedContent {
                    Column(Modifier.padding(16.dp)) {
                        ItemsList(affiliations.value, this@CustomUserAffiliationFragment)
                    }
                }
            }
        }
    }
}
