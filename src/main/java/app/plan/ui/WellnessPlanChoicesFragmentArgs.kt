/*
 * Holds the arguments of the plan choices fragment and rebuilds them from the Bundle written by
 * ToOptionsDetailAction, using the same three keys. fromBundle reads each key in turn and throws
 * IllegalArgumentException on the first missing required argument, so a bundle lacking choices
 * fails before the counts are read.
 */
package app.plan.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import edu.torneto.wellnessmodule.plan.form.PlanChoices
import java.io.Serializable

data class WellnessPlanChoicesFragmentArgs(
    val choices: PlanChoices,
    val numberOfResponsesMinimum: Int,
    val numberOfResponsesMaximum: Int
) : NavArgs {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): WellnessPlanChoicesFragmentArgs {
            // The class loader is set before get so a Parcelable or Serializable PlanChoices can
            // be unmarshalled with the app's classes.
            bundle.classLoader = WellnessPlanChoicesFragmentArgs::class.java.classLoader
            val __choices : PlanChoices?
            if (bundle.containsKey("choices")) {
                if (Parcelable::class.java.isAssignableFrom(PlanChoices::class.java) ||
                        Serializable::class.java.isAssignableFrom(PlanChoices::class.java)) {
                    __choices = bundle.get("choices") as PlanChoices?
                } else {
                    throw UnsupportedOperationException(PlanChoices::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key present with a null value is also rejected, since choices is non-null in
                // the data class.
                if (__choices == null) {
                    throw IllegalArgumentException("Argument \"choices\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"choices\" is missing and does not have an android:defaultValue")
            }
            val __numberOfResponsesMinimum : Int
            // containsKey is checked because getInt returns 0 for an absent key, which would
            // otherwise pass silently as a count of zero.
            if (bundle.containsKey("numberOfResponsesMinimum")) {
                __numberOfResponsesMinimum = bundle.getInt("numberOfResponsesMinimum")
            } else {
                throw IllegalArgumentException("Required argument \"numberOfResponsesMinimum\" is missing and does not have an android:defaultValue")
            }
            val __numberOfResponsesMaximum : Int
            if (bundle.containsKey("numberOfResponsesMaximum")) {
                __numberOfResponsesMaximum = bundle.getInt("numberOfResponsesMaximum")
            } else {
                throw IllegalArgumentException("Required argument \"numberOfResponsesMaximum\" is missing and does not have an android:defaultValue")
            }
            return WellnessPlanChoicesFragmentArgs(__choices, __numberOfResponsesMinimum,
                    __numberOfResponsesMaximum)
        }
    }
}
