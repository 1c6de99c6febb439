/*
 * Navigation direction that reopens the article detail destination with a new argument set. Each
 * field is written under the key that RallaVikArticleDetailFragmentArgs.fromBundle reads.
 */
package app.rallavik

import android.os.Bundle

import androidx.navigation.NavDirections
import edu.torneto.wellness.R

/**
 * Defaults mirror RallaVikArticleDetailFragmentArgs.
 */
data class ToSelf(val viewType: Int = -1, val articleJson: String? = null, val articleIdentifier: String? = null,
                  val hideHeading: Boolean = false, val isShareable: Boolean = false) : NavDirections {

    override val arguments: Bundle
        get() {
            val args = Bundle()

            // All five keys are written even when they hold defaults, so fromBundle always finds
            // them present and reads -1, null or false back unchanged.
            args.putInt("view_type", viewType)
            args.putString("article_json", articleJson)
            args.putString("article_identifier", articleIdentifier)
            args.putBoolean("hide_heading", hideHeading)
            args.putBoolean("is_shareable", isShareable)

            return args
        }

    override val actionId: Int
        get() = R.id.to_self
}
