/*
 * Holds the feedback screen's navigation arguments and reads them from a Bundle.
 */
package app.feedback

import android.os.Bundle
import androidx.navigation.NavArgs

data class FeedbackFragmentArgs(val description: String? = null, val buttonTitle: String? = null, val shouldShowVersion: Boolean = true) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FeedbackFragmentArgs {
            // The class loader is set before the bundle is read.
            bundle.classLoader = FeedbackFragmentArgs::class.java.classLoader
            val description = if (bundle.containsKey("description")) bundle.getString("description") else null
            val buttonTitle = if (bundle.containsKey("button_title")) bundle.getString("button_title") else null
            // A missing key keeps the default, so the version is shown unless the bundle sets it
            // to false.
            val shouldShowVersion = if (bundle.containsKey("shouldShowVersion")) bundle.getBoolean("shouldShowVersion") else true
            return FeedbackFragmentArgs(description, buttonTitle, shouldShowVersion)
        }
    }
}
