/*
 * Shows the manage goals list in a RecyclerView fed by the view model's goals LiveData, and starts
 * the view model's loading once the fragment is created. Swiping a row goes to the swipe-to-delete
 * callback, and the options menu opens goal settings. Flipping a notification switch sends an
 * in-process broadcast to the notification scheduler. It then stores a timestamp and a
 * per-notification boolean in user preferences. Enabling or disabling a goal adds it to or removes
 * it from the view model and logs a matching analytics event with the goal's name.
 */
package edu.torneto.wellnessmodule.goals.manage

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.contact.navigateWithDirections
import app.contact.setHorizontalMarginRes
import app.wellness.GoalWithEnabledAndCompletedLogs
import app.wellness.db.WellnessDaoHolder
import activity.OhioStateCoreActivity
import com.app.ui.CallbackObserver
import dagger.hilt.android.AndroidEntryPoint
import edu.torneto.ohiostatecore.analytics.AnalyticsEventName
import edu.torneto.ohiostatecore.analytics.AnalyticsEventParameter
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import edu.torneto.ohiostatecore.model.OSUScreen
import edu.torneto.ohiostatecore.utility.OhioStateBroadcast
import edu.torneto.wellness.R
import lanvalia.GoalActionListener
import lanvalia.GoalSwitchListener
import lanvalia.SwipeToDeleteCallback
import lanvalia.WellnessGoalsAdapter
import lanvalia.WellnessManageGoalsBase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import preferences.saveTimestamp
import viewbinding.OsuLayoutBinding

@AndroidEntryPoint
class WellnessManageGoalsFragment : WellnessManageGoalsBase() , GoalActionListener, GoalSwitchListener{
    companion object{
        const val DEFAULT_POSITION = 0
    }

    override val osuScreen: OSUScreen = OSUScreen.WELLNESS_MANAGE_GOALS

    @Inject
    lateinit var wellnessDaoHolder: WellnessDaoHolder

    /**
     * Scoped to this fragment, so the instance survives configuration changes and is shared by all
     * views this fragment creates.
     */
    private val viewModel: WellnessManageGoalsViewModel by viewModels<WellnessManageGoalsViewModel>()

    override fun onEnableNotificationsClicked() {
        // Navigates through the to_addGoal action, using the fragment's NavController.
        navigateWithDirections(findNavController(), ActionOnlyNavDirections(R.id.to_addGoal))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Items in this menu are handled by onOptionsItemSelected.
        inflater.inflate(R.menu.wellness_manage_goal_menu, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        this.requireActivity().apply {
            // Inside apply this resolves to the fragment's own method, which is needed for
            // onCreateOptionsMenu to be called.
            setHasOptionsMenu(true)
            (activity as OhioStateCoreActivity?)?.setupToolbar("Manage Goals")
        }

        val layoutBinding = OsuLayoutBinding.inflateList(inflater,container,false)
        // The cast assumes the inflated list layout's content view is a RecyclerView and throws
        // ClassCastException otherwise.
        val recycler = layoutBinding.contentView as RecyclerView

        recycler.setHorizontalMarginRes(R.dimen.fragment_readable_margin)
        val adapter = WellnessGoalsAdapter(this@WellnessManageGoalsFragment,this@WellnessManageGoalsFragment)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view never gets duplicate callbacks.
        viewModel.goals.observe(viewLifecycleOwner, CallbackObserver(adapter))
        recycler.adapter = adapter

        // This uses the fragment's lifecycle scope, not the view's. The call waits until the
        // fragment is at least CREATED and is cancelled when the fragment is destroyed. Because it
        // is launched from onCreateView, each new view launches it again.
        lifecycleScope.launchWhenCreated {
            viewModel.startLoadingData()
        }

        // The callback gets both this fragment and the adapter, and is attached to the same
        // recycler the adapter drives.
        ItemTouchHelper(SwipeToDeleteCallback(this,adapter)).attachToRecyclerView(recycler)


        return layoutBinding.rootView as LinearLayout
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any other item returns false, so the selection is left unconsumed.
        return if(item.itemId == R.id.wellness_goal_settings_menu_item){
            navigateWithDirections(findNavController(), ActionOnlyNavDirections(R.id.to_manageSettings))
            true
        }else false
    }

    override fun onGoalSwitchChanged(notificationId: String, checked: Boolean) {
        // The scheduler broadcast carries the new state, so turning a switch off cancels the
        // reminders.
        val intent = Intent(OhioStateBroadcast.WELLNESS_NOTIFICATION_SCHEDULER.key).apply {
            putExtra(OhioStateBroadcast.LOCATION_NOTIFICATION_IS_CHECKED.key,checked)
        }
        // A local broadcast is only delivered to receivers registered in this app process.
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)

        // This is set to false whether the switch was turned on or off.
        viewModel.notificationsEnabled.value = false

        // Preference writes run on the IO dispatcher in the fragment's scope, so they are
        // cancelled if the fragment is destroyed before they finish.
        lifecycleScope.launch(Dispatchers.IO){
            //this saves time stamp regardless if notification is toggled on or off
            saveTimestamp(DataStorePreferenceKey.WELLNESS_NOTIFICATION_MESSAGE, userPreferencesRepository, System.currentTimeMillis())
            // Each notification gets its own key; for example, id "7" becomes
            // "WELLNESS_NOTIFICATION_ID_7".
            val key = booleanPreferencesKey("WELLNESS_NOTIFICATION_ID_${notificationId}")
            userPreferencesRepository.putPreference(key, checked)
        }

    }

    override fun onGoalEnabledChanged(goal: GoalWithEnabledAndCompletedLogs, checked: Boolean) {
        // A val assigned exactly once in each branch, so every path logs exactly one event.
        val event:AnalyticsEventName
        if(checked){
            event = AnalyticsEventName.ADDED_WELLNESS_GOAL
            viewModel.addEnabledGoal(goal.goal)
        }else{
            event = AnalyticsEventName.REMOVED_WELLNESS_GOAL
            viewModel.removeEnabledGoal(goal)
        }

        osuMobileAnalyticsTracker
            .logEvent(event, attrValues = mapOf(AnalyticsEventParameter.NAME to goal.goal.name))
    }


}
