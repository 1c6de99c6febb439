/*
 * Rebuilds the detail screen's navigation arguments from a Bundle, using the same keys that ToSelf
 * writes. Each absent key falls back to the constructor default: -1 for the view type, null for
 * the JSON and identifier, and false for both flags.
 */
package app.rallavik

import android.os.Bundle

import androidx.navigation.NavArgs

data class RallaVikArticleDetailFragmentArgs(
    val viewType: Int = -1,
    val articleJson: String? = null,
    val articleIdentifier: String? = null,
    val hideHeading: Boolean = false,
    val isShareable: Boolean = false,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RallaVikArticleDetailFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any values are read.
            bundle.classLoader = RallaVikArticleDetailFragmentArgs::class.java.classLoader
            val viewType: Int
            // containsKey tells a missing key apart from a stored 0, so -1 is used only when
            // "view_type" is absent, never for a stored value.
            if (bundle.containsKey("view_type")) {
                viewType = bundle.getInt("view_type")
            } else {
                viewType = -1
            }

            val articleJson: String?
            if (bundle.containsKey("article_json")) {
                articleJson = bundle.getString("article_json")
            } else {
                articleJson = null
            }

            val articleIdentifier: String?
            if (bundle.containsKey("article_identifier")) {
                articleIdentifier = bundle.getString("article_identifier")
            } else {
                articleIdentifier = null
            }

            val hideHeading: Boolean
            // A stored false and a missing key both end as false, but only the missing key takes
            // the else branch.
            if (bundle.containsKey("hide_heading")) {
                hideHeading = bundle.getBoolean("hide_heading")
            } else {
                hideHeading = false
            }

            val isShareable: Boolean
            if (bundle.containsKey("is_shareable")) {
                isShareable = bundle.getBoolean("is_shareable")
            } else {
                isShareable = false
            }

            return RallaVikArticleDetailFragmentArgs(viewType, articleJson, articleIdentifier, hideHeading, isShareable)
        }
    }
}
