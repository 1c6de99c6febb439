/*
 * Calls setFlag for the wellness-plan-submitted preference key with the fragment's preferences
 * repository and false, and only after that call returns sets the form view model's loading flow
 * to true.
 */
package app.plan.ui

import preferences.setFlag
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import edu.torneto.wellnessmodule.plan.form.WellnessPlanFormFragment

class MarkPlanSubmittedJob(private val fragment: WellnessPlanFormFragment){
    suspend operator fun invoke() {
        setFlag(DataStorePreferenceKey.WELLNESS_PLAN_SUBMITTED, fragment.userPreferencesRepository, false)
        fragment.getViewModel().isLoadingFlow.value = true
    }
}
