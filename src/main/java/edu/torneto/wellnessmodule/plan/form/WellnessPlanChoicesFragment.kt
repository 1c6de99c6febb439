package edu.torneto.wellnessmodule.plan.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feedback.ClickDispatcher
import app.plan.ui.BaseChoicesFragment
import app.plan.ui.ChoicesAdapter
import app.plan.ui.MenuItemClickListener
import app.plan.ui.WellnessPlanChoiceListener
import app.plan.ui.WellnessPlanChoicesFragmentArgs
import app.plan.ui.navigateBackToFormSingleChoice
import com.app.ui.CallbackObserver
import edu.torneto.ohiostatecore.model.OSUScreen
import edu.torneto.wellness.R
import edu.torneto.wellnessmodule.plan.WellnessPlanChoice
import kotlinx.coroutines.launch

/**
 * Lists the choices of one plan question. Several picks are kept until Done; a single pick is
 * saved at once and returns to the form.
 */
class WellnessPlanChoicesFragment : BaseChoicesFragment(), WellnessPlanChoiceListener {
    companion object {
        const val DEFAULT_VALUE = 0
        const val DEFAULT_INDEX = 0
    }

    override val osuScreen: OSUScreen = OSUScreen.WELLNESS_PLAN

    val args by navArgs<WellnessPlanChoicesFragmentArgs>()

    private val navBackStackEntryLazy = lazy { findNavController().getBackStackEntry(R.id.navigation_wellnessplan) }

    // The form's view model, scoped to the wellness plan navigation graph
    val viewModel: WellnessPlanFormViewModel by createViewModelLazy(
        WellnessPlanFormViewModel::class,
        { navBackStackEntryLazy.value.viewModelStore },
        factoryProducer = { HiltViewModelFactory(requireActivity(), navBackStackEntryLazy.value) }
    )

    val choicesViewModel: WellnessPlanChoicesViewModel by viewModels()

    override val isSelectionAllowed: Boolean
        get() = choicesViewModel.selectedChoices.size < args.numberOfResponsesMaximum

    override fun onCreate(savedInstanceState: Bundle?) {
        // The choices view model reads the navigation arguments under "bundle_args".
        requireArguments().putBundle("bundle_args", Bundle(requireArguments()))
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.wellness_plan_choices, container, false)
        val adapter = ChoicesAdapter(this, args.numberOfResponsesMaximum)
        view.findViewById<RecyclerView>(R.id.wellness_plan_choices_list).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        view.findViewById<View>(R.id.wellness_plan_choices_add).setOnClickListener(ClickDispatcher(this))
        choicesViewModel.masterList.observe(viewLifecycleOwner, CallbackObserver(adapter))
        return view
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.wellness_done_menu, menu)
        menu.findItem(R.id.action_done).setOnMenuItemClickListener(MenuItemClickListener(this))
    }

    override fun onChoiceChecked(choice: WellnessPlanChoice?, checked: Boolean) {
        choice ?: return
        if (args.numberOfResponsesMaximum > 1) {
            choice.isChecked = checked
            // A row left unchanged by a new list keeps the equal choice of the earlier list in its
            // holder, so the listed choice with that id is set too.
            choicesViewModel.masterList.value.orEmpty()
                .mapNotNull { (it.storedObject as? Pair<*, *>)?.first as? WellnessPlanChoice }
                .filter { it.id == choice.id }
                .forEach { it.isChecked = checked }
            // Rebuilds the rows, so the limits apply to the new selection
            choicesViewModel.isLoading.value = !choicesViewModel.isLoading.value
            return
        }
        // A single pick replaces the earlier one
        lifecycleScope.launch {
            choicesViewModel.masterList.value.orEmpty()
                .mapNotNull { (it.storedObject as? Pair<*, *>)?.first as? WellnessPlanChoice }
                .filter { it.isChecked && it.id != choice.id }
                .forEach { it.isChecked = false; viewModel.updateIsSelected(it) }
            choice.isChecked = true
            navigateBackToFormSingleChoice(this@WellnessPlanChoicesFragment, choice to true, findNavController())
        }
    }
}
