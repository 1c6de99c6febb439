/*
 * Sets the view model's editing and loading state from the stored plan-submitted flag.
 */
package edu.torneto.wellnessmodule.plan.form

import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import kotlinx.coroutines.flow.first
import preferences.FeatureFlagStore
import preferences.UserPreferencesRepository

class SubmittedStateLoader(
    private val preferences: UserPreferencesRepository,
    private val model: WellnessPlanFormViewModel
) {
    suspend operator fun invoke() {

        val isSubmittedFlow = FeatureFlagStore.getFlow(DataStorePreferenceKey.WELLNESS_PLAN_SUBMITTED, preferences)

        // Only the flag's first emission is read, and a null value counts as not submitted, so the
        // form stays editable and loading.
        val isSubmitted = isSubmittedFlow.first() ?: false
        val isEditable = !isSubmitted

        model.isEditableFlow.value = isEditable
        model.isLoadingFlow.value = isEditable
    }
}
