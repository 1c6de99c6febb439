/*
 * Navigation directions to the options detail destination, packing the plan choices and the
 * minimum and maximum response counts into a Bundle whose keys must match the ones
 * WellnessPlanChoicesFragmentArgs.fromBundle reads. A new Bundle is built on each access to
 * arguments.
 */
package app.plan.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import edu.torneto.wellness.R
import edu.torneto.wellnessmodule.plan.form.PlanChoices
import java.io.Serializable

data class ToOptionsDetailAction(
    private val choices: PlanChoices,
    private val numberOfResponsesMinimum: Int,
    private val numberOfResponsesMaximum: Int) : NavDirections {
    override val actionId: Int = R.id.to_optionsDetail

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
        @SuppressLint("BinaryOperationInTimber")
        get() {
            val result = Bundle()
            // The check is on the PlanChoices class, not the instance, so the branch taken is the
            // same for every call; when both interfaces apply, Parcelable wins.
            if (Parcelable::class.java.isAssignableFrom(PlanChoices::class.java)) {
                result.putParcelable("choices", this.choices as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PlanChoices::class.java)) {
                result.putSerializable("choices", this.choices as Serializable)
            } else {
                // Reached only when PlanChoices implements neither interface, so reading arguments
                // then fails at navigation time.
                throw UnsupportedOperationException(PlanChoices::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putInt("numberOfResponsesMinimum", this.numberOfResponsesMinimum)
            result.putInt("numberOfResponsesMaximum", this.numberOfResponsesMaximum)
            return result
        }

    override fun toString(): String =
        "ToOptionsDetail(choices=$choices, numberOfResponsesMinimum=$numberOfResponsesMinimum, numberOfResponsesMaximum=$numberOfResponsesMaximum)"
}
