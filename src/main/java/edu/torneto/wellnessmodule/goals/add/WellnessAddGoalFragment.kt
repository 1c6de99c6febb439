/*
 * Shows the add-goal screen: a list made of the alert rows followed by a single add-goal row. The
 * row calls back through SolteVoActions.onAddGoal, which saves the goal off the main thread and
 * then leaves the screen. Receivers and the view model's message observer are registered each time
 * the view is created.
 */
package edu.torneto.wellnessmodule.goals.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.osu.ui.TypedItem
import activity.OhioStateCoreActivity
import edu.torneto.ohiostatecore.model.AbstractRowType
import edu.torneto.ohiostatecore.model.OSUScreen
import com.app.ui.CallbackObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import viewbinding.OsuLayoutBinding
import soltevo.BaseWellnessAddGoalFragment
import soltevo.saveGoal
import soltevo.WellnessAddGoalAdapter
import soltevo.SolteVoActions

class WellnessAddGoalFragment : BaseWellnessAddGoalFragment(), SolteVoActions {
    override val osuScreen = OSUScreen.WELLNESS_ADD_GOALS
    private val viewModel by viewModels<WellnessAddGoalViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        registerBroadcastReceivers()
        viewModel.message.observe(viewLifecycleOwner, CallbackObserver(this))
        val defaultLayoutBinding = OsuLayoutBinding.inflateList(inflater, container, false)
        val alert = observeAlerts()
        val activity = activity as OhioStateCoreActivity?
        activity?.setupToolbar("Add Goal")

        val wellnessAddGoalAdapter = WellnessAddGoalAdapter(this)
        // One typed item means the goal adapter draws exactly one row of the ITEM row type.
        val list = listOf(TypedItem("feedback fragment", AbstractRowType.ITEM.ordinal, null))
        wellnessAddGoalAdapter.setItems(list)
        val listView = defaultLayoutBinding.contentView as RecyclerView
        // ConcatAdapter shows the alert rows first and the single goal row after them in one
        // RecyclerView.
        listView.adapter = ConcatAdapter(alert, wellnessAddGoalAdapter)

        return defaultLayoutBinding.rootView
    }

    override fun onAddGoal(name: String?, dimension: String?, frequency: String?) {
        lifecycleScope.launch(Dispatchers.Main) {
            // withContext suspends until the save finishes, so going back never happens before the
            // save returns; lifecycleScope cancels both steps if the fragment is destroyed first.
            withContext(Dispatchers.IO) { viewModel.saveGoal(name, dimension, frequency) }
            activity?.onBackPressed()
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
