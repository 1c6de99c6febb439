/*
 * Builds the rows for a screen where the user picks answers to one plan question. It reads the
 * navigation arguments from the saved state and a database flow of that question's choices. Each
 * time the choices flow or isLoading emits, the combined lambda refills selectedChoices with the
 * checked choices. It then adds a header with a subtitle derived from the minimum/maximum range,
 * then one row per sorted choice, each followed by a divider. The result is exposed as LiveData.
 */
package edu.torneto.wellnessmodule.plan.form

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import app.contact.removeTrailingDivider
import app.wellness.db.WellnessDaoHolder
import edu.torneto.ohiostatecore.model.AbstractRowType
import edu.torneto.wellnessmodule.plan.WellnessPlanChoice
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import app.plan.ui.UserDefinedChoiceComparator
import app.plan.ui.WellnessPlanChoicesFragmentArgs
import app.osu.ui.AbstractRow
import app.osu.ui.TypedViewModel

class WellnessPlanChoicesViewModel(
    val wellnessRepository: WellnessDaoHolder,
    private val savedStateHandle: SavedStateHandle
) :
    TypedViewModel<AbstractRow>() {

    /**
     * Reads the "bundle_args" entry from the saved state; the !! throws if it is absent, and
     * because the init block calls getArgs, that would happen during construction.
     */
    private val argsLazy: Lazy<WellnessPlanChoicesFragmentArgs> = lazy {
        WellnessPlanChoicesFragmentArgs.fromBundle(
            savedStateHandle["bundle_args"]!!
        )
    }

    private fun getArgs(): WellnessPlanChoicesFragmentArgs {
        return argsLazy.value
    }
    val isLoading = MutableStateFlow(false)

    // first is the minimum number of responses, second the maximum
    private val choiceRangeLazy: Lazy<Pair<Int, Int>> = lazy {
        // For example, arguments of 1 and 4 give Pair(1, 4); the lazy caches the pair so later
        // reads skip the args lookup.
        Pair(getArgs().numberOfResponsesMinimum, getArgs().numberOfResponsesMaximum)
    }
    private val choicesFlow: Flow<List<WellnessPlanChoice>>
        init {
            val questionId = getArgs().choices.questionId
            // Initializers run in declaration order, so this block must stay above masterList,
            // which combines choicesFlow and would otherwise see it uninitialized.
            choicesFlow = wellnessRepository.scheduleDao.getChoices(questionId)
        }
    /**
     * The isLoading value is ignored; setting it only forces the list to be rebuilt with the
     * latest choices.
     */
    val masterList: LiveData<List<AbstractRow>> = choicesFlow.combine(isLoading) { choices, _ ->
        val newList = mutableListOf<AbstractRow>()
        // Cleared and refilled on every emission, because the enable check below counts
        // selectedChoices and must reflect the current checked state.
        selectedChoices.clear()
        selectedChoices.addAll(choices.filter { it.isChecked })
        val subtitle: String = when {
            // Min 3, max 3 gives "Please select 3 responses."; min 1, max 4 gives "Please select
            // up to 4 responses."; min 1, max 1 falls to the else branch.
            choiceRangeLazy.value.first > 1 && choiceRangeLazy.value.second == choiceRangeLazy.value.first -> {
                "Please select ${choiceRangeLazy.value.first} responses."
            }
            choiceRangeLazy.value.second > choiceRangeLazy.value.first && choiceRangeLazy.value.second > 1 -> {
                "Please select up to ${choiceRangeLazy.value.second} responses."
            }
            else -> "Please select a response."
        }
        newList.add(
            AbstractRow(
                AbstractRowType.HEADER.ordinal,
                (getArgs().choices.title to subtitle) as Any, getArgs().choices.title, getArgs().choices.title
            )
        )
        var checkboxType = AbstractRowType.ITEM.ordinal
        // Single-answer ranges such as (1, 1), or a minimum of 0, keep the ITEM row type; (2, 2)
        // or (1, 4) use WELLNESS_PLAN_CHOICE.
        if (choiceRangeLazy.value.first >= 1 && choiceRangeLazy.value.second > 1) {
            checkboxType = AbstractRowType.WELLNESS_PLAN_CHOICE.ordinal
        }
        val choicesRowData = choices.sortedWith(UserDefinedChoiceComparator()).map { wellnessPlanChoice ->
            val isEnableCheckbox: Boolean = when {
                // With (1, 3) and three checked, unchecked choices are disabled but checked ones
                // stay enabled for unchecking; the else branch covers min equal to max, so with
                // (2, 2) and two checked, the rest are disabled.
                choiceRangeLazy.value.second > choiceRangeLazy.value.first -> {
                    // can enable if
                    // it's already selected so you can unselect it
                    // or if total number selected hasn't met maximum yet
                    wellnessPlanChoice.isChecked || selectedChoices.size < choiceRangeLazy.value.second
                }
                else -> {
                    // there's only a min number to be selected
                    // can enable choices as long as number selected hasn't met minimum yet
                    wellnessPlanChoice.isChecked || selectedChoices.size < choiceRangeLazy.value.first
                }
            }
            // The row's itemHash comes from this Pair's hashCode, which combines the choice's hash
            // with the enable flag.
            Pair(
                wellnessPlanChoice,
                isEnableCheckbox
            )
        }.mapIndexed { index, rowData ->
            AbstractRow(
                checkboxType,
                rowData as Any,
                id = rowData.first.id,
                itemHash = rowData.hashCode().toString()
            )
        }

        choicesRowData.forEach {
            newList.add(it)
            // Prefixing the choice id keeps each divider id unique within the list.
            newList.add(AbstractRow(AbstractRowType.DIVIDER.ordinal, null, "divider_${it.id}", ""))
        }
        // removeTrailingDivider takes a MutableList<Any>, so the list is cast and the
        // unchecked-cast warning suppressed.
        @Suppress("UNCHECKED_CAST")
        (newList as MutableList<Any>).removeTrailingDivider()

        newList
    }.asLiveData()

    /**
     * Declared after masterList but only touched inside its lambda, which runs once the LiveData
     * is observed; anything added from outside is lost on the next emission.
     */
    val selectedChoices = mutableListOf<WellnessPlanChoice>()
}
