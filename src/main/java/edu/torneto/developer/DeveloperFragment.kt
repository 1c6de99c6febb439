/*
 * Shows a developer settings list and carries out the actions its rows trigger. onCreateView
 * inflates a recycler and places the alerts adapter ahead of a DeveloperSettingsAdapter that calls
 * back into this fragment. The settings adapter is fed from viewModel.items. Toggling logging
 * flips viewModel.loggingEnabled, which rebuilds that list. Other callbacks clear cookies, logs or
 * refresh intervals, save int preferences, navigate, or open a test deep link. Background work
 * runs in lifecycleScope, and the confirmation dialogs appear at once without waiting for that
 * work to finish.
 */
package edu.torneto.developer

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.datastore.preferences.core.intPreferencesKey
import com.app.ui.BaseHiltFragment
import com.app.ui.CallbackObserver
import com.app.ui.DeveloperActions
import developer.DeveloperCallbacks
import developer.DeveloperSettingsAdapter
import com.app.ui.DialogButtonListener
import com.app.ui.DismissListener
import com.app.ui.SimpleDialogListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import activity.ActivityConfiguration
import networking.OhioStateCoreService
import app.cache.ArticleCache
import app.cache.SectionCache
import app.contact.navigateWithDirections
import app.contact.writeStringToFile
import app.database.DaoHolder
import viewbinding.OsuLayoutBinding
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import edu.torneto.ohiostatecore.model.OSUScreen
import edu.torneto.wellness.R
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DeveloperFragment : BaseHiltFragment(), DeveloperCallbacks, DeveloperActions {

    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration changes
     * but not the fragment itself.
     */
    internal val viewModel: DeveloperViewModel by viewModels()

    @Inject
    lateinit var developerService: OhioStateCoreService
    @Inject
    lateinit var rallaVikSectionCache: SectionCache
    @Inject
    lateinit var rallaVikCache: ArticleCache
    @Inject
    lateinit var ohioStateCoreRepository: DaoHolder

    override val osuScreen = OSUScreen.DEVELOPER

    @Suppress("UNUSED_ANONYMOUS_PARAMETER")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = OsuLayoutBinding.inflate(inflater, container, false)
        val alertsAdapter = observeAlerts()

        (activity as? ActivityConfiguration)?.setupToolbar("Developer Options")

        binding.osuRecyclerviewListRecyclerview.run {

            val listAdapter = DeveloperSettingsAdapter(this@DeveloperFragment)
            // ConcatAdapter shows the alert rows first, then the settings rows.
            adapter = ConcatAdapter(alertsAdapter, listAdapter)

            // Observing with viewLifecycleOwner stops list updates once the fragment's view is
            // destroyed.
            viewModel.items.observe(viewLifecycleOwner, CallbackObserver(listAdapter))

        }

        return binding.root
    }

    override fun onSelectionChanged() {
        // The negation always yields a new value, so the StateFlow emits on every call and the
        // view model rebuilds the list.
        viewModel.loggingEnabled.value = !viewModel.loggingEnabled.value
    }

    override fun clearCookies() {
        developerService.ohioStateCoreOkHttpClient.clearCookies()
        MaterialAlertDialogBuilder(requireContext())
            .setMessage("Cookies Cleared")
            .setPositiveButton("Ok", null)
            .show()
    }

    override fun clearAlumniLogs() {
        // Writing empty content to the trace file clears it; the dialog below shows before this
        // write completes.
        lifecycleScope.launchWhenCreated {
            requireContext().writeStringToFile(content = "", fileName = "alumni_json_trace.txt")
        }
        MaterialAlertDialogBuilder(requireContext())
            .setMessage("Alumni Logs Cleared")
            .setPositiveButton("Ok", null)
            .show()
    }

    override fun showResetJalnoNexDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage("Are you sure you want to reset info cells")
            .setPositiveButton(android.R.string.ok, DialogButtonListener(this))
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    override fun openDeepLink() {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("campusapp://app.example?screen=screenName:test")
        )
        intent.action = Intent.ACTION_VIEW
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        startActivity(intent)
    }

    override fun navigateTo(navDirections: NavDirections) {
        navigateWithDirections(findNavController(), navDirections)
    }

    override fun saveSelection(preferenceKey: String, value: Int, onComplete: () -> Unit) {

        // onComplete runs on the IO thread after the preference is stored, so a caller that
        // touches views must switch threads itself.
        lifecycleScope.launch(Dispatchers.IO) {
            userPreferencesRepository.putPreference(intPreferencesKey(preferenceKey), value)
            onComplete()
        }
    }

    override fun resetRefreshCache() {
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.userPreferencesRepository.clearIntervalsOnLogin()
        }
        MaterialAlertDialogBuilder(requireContext())
            .setMessage("Refresh Cache Cleared")
            .setPositiveButton("Ok", null)
            .show()
    }

    override fun showServerEnvironmentWarning() {
        MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle("Warning")
            setMessage(this@DeveloperFragment.context?.getString(R.string.server_environment_change))
            setNeutralButton("Ok", SimpleDialogListener.DEVELOPER_LISTENER)
            // Any dismissal, whether by the button, back or a touch outside, fires this listener,
            // which is handed this fragment.
            setOnDismissListener(DismissListener(this@DeveloperFragment))
        }.create().show()
    }

    companion object {
        const val CHANNEL_INDEX = 0
    }
}
