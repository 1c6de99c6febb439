/*
 * Shows a dialog listing campus choices and saves the one the user picks. When the view is
 * created, it checks location permission and puts the campus options into the view model's master
 * list. The view model builds display rows from that list, and those rows reach the adapter
 * through the observed campus list. A pick comes back through updateCampusAffiliation, which
 * writes or clears the CAMPUS preference on the IO dispatcher and then dismisses the dialog on the
 * main thread.
 */
package edu.torneto.ohiostatecore.campus

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import campus.CampusSelectionAdapter
import dagger.hilt.android.AndroidEntryPoint
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import edu.torneto.ohiostatecore.model.CampusAffiliation
import edu.torneto.wellness.R
import edu.torneto.wellness.databinding.DialogWithTitleLayoutBinding
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import preferences.UserPreferencesRepository
import preferences.putPreference
import preferences.removePreference

@AndroidEntryPoint
class CampusSelectionDialogFragment : DialogFragment(), CampusAffiliationListener {

    /**
     * Scoped to this fragment, so the master list set here and the campus list observed here
     * belong to the same instance.
     */
    private val viewModel by viewModels<CampusSelectionViewModel>()

    @Inject
    lateinit var userPreferencesRepository: UserPreferencesRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it runs in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.BusFilterDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogWithTitleLayoutBinding.inflate(inflater, container, false)
        val recyclerView = binding.dialogWithTitleLayoutRecyclerview
        val title = binding.dialogWithTitleLayoutTitle
        val root = binding.root

        val adapter = CampusSelectionAdapter(this)
        // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed even
        // if the fragment lives on.
        viewModel.campusList.observe(viewLifecycleOwner, Observer { campusList -> adapter.setData(campusList) })

        title.visibility = View.GONE
        recyclerView.adapter = adapter

        val context = context
        // Stays false when there is no context, so the LOCATION option is left out of the list.
        var hasLocationPermission = false
        if (context != null) {
            // Either fine or coarse permission is enough to offer the location-based choice.
            if ((ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED)
            ) {
                hasLocationPermission = true
            }
        }

        // The location-based choice is only offered when a location permission is granted
        viewModel.masterList.value = CampusAffiliation.values().toList().filter { (it != CampusAffiliation.LOCATION) || hasLocationPermission }.sortedWith(CampusAffiliationComparator())

        return root
    }

    /**
     * Passing null removes the stored campus, which makes the view model fall back to the
     * location-derived campus. A non-null pick is stored as its enum ordinal, so the stored value
     * depends on the order of CampusAffiliation.
     */
    override fun updateCampusAffiliation(campusAffiliation: CampusAffiliation?) {
        lifecycleScope.launch(Dispatchers.IO) {
            if (campusAffiliation == null) {
                removePreference(DataStorePreferenceKey.CAMPUS, userPreferencesRepository)
            } else {
                putPreference(DataStorePreferenceKey.CAMPUS, userPreferencesRepository, campusAffiliation.ordinal)
            }
            // dismiss touches the fragment manager, so it switches back to the main thread after
            // the write finishes.
            withContext(Dispatchers.Main) {
                dismiss()
            }
        }
    }
}
