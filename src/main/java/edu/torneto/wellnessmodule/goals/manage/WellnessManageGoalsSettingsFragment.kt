/*
 * Shows the goal settings list in a RecyclerView, with rows coming from the view model's goals
 * LiveData through a settings adapter. Flipping a switch only sends an in-process broadcast to the
 * notification scheduler, carrying the new checked state. This screen stores no preferences
 * itself.
 */
package edu.torneto.wellnessmodule.goals.manage

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import activity.OhioStateCoreActivity
import app.contact.setHorizontalMarginRes
import com.app.ui.CallbackObserver
import dagger.hilt.android.AndroidEntryPoint
import edu.torneto.ohiostatecore.model.OSUScreen
import edu.torneto.ohiostatecore.utility.OhioStateBroadcast
import edu.torneto.wellness.R
import lanvalia.GoalSettingsAdapter
import lanvalia.GoalSwitchListener
import lanvalia.WellnessManageGoalsSettingsBase
import viewbinding.OsuLayoutBinding

@AndroidEntryPoint
class WellnessManageGoalsSettingsFragment : WellnessManageGoalsSettingsBase(), GoalSwitchListener {

    companion object{
        const val DEFAULT_POSITION = 0
    }


    /**
     * NOT_USED is the screen value set for this fragment.
     */
    override val osuScreen: OSUScreen = OSUScreen.NOT_USED

    /**
     * Scoped to this fragment, so the list state survives configuration changes.
     */
    private val viewModel: WellnessManageGoalsSettingsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        this.requireActivity().apply {
            // Inside apply this still resolves to the fragment's method, not the activity's.
            setHasOptionsMenu(true)
            (activity as OhioStateCoreActivity?)?.setupToolbar("Manage Goals")
        }

        val layoutBinding = OsuLayoutBinding.inflateList(inflater,container,false)
        // The cast throws ClassCastException if the list layout's content view is not a
        // RecyclerView.
        val recycler = layoutBinding.contentView as RecyclerView

        recycler.setHorizontalMarginRes(R.dimen.fragment_readable_margin)
        val adapter = GoalSettingsAdapter(this@WellnessManageGoalsSettingsFragment)
        // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed.
        viewModel.goals.observe(viewLifecycleOwner, CallbackObserver(adapter))
        recycler.adapter = adapter


        return layoutBinding.rootView as LinearLayout
    }

    override fun onGoalSwitchChanged(notificationId: String, checked: Boolean) {

           // The extra carries the switch's new state under the LOCATION_NOTIFICATION_IS_CHECKED
           // key; the notification id is not included.
           val intent = Intent(OhioStateBroadcast.WELLNESS_NOTIFICATION_SCHEDULER.key).apply {
                putExtra(OhioStateBroadcast.LOCATION_NOTIFICATION_IS_CHECKED.key,checked)
            }

        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)

    }
}
