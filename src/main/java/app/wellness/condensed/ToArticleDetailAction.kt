/*
 * Navigation directions to the article detail destination, carrying the view type, article JSON,
 * identifier and two display flags as Bundle arguments.
 */
package app.wellness.condensed

import android.os.Bundle
import androidx.navigation.NavDirections
import edu.torneto.wellness.R

data class ToArticleDetailAction(
    val viewType: Int,
    val articleJson: String?,
    val articleIdentifier: String?,
    val hideHeading: Boolean,
    val isShareable: Boolean
) : NavDirections {
    override val actionId: Int get() = R.id.to_rallaVikArticleDetail

    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read, and null strings are stored under their keys as
            // null.
            val result = Bundle()
            result.putInt("view_type", this.viewType)
            result.putString("article_json", this.articleJson)
            result.putString("article_identifier", this.articleIdentifier)
            result.putBoolean("hide_heading", this.hideHeading)
            result.putBoolean("is_shareable", this.isShareable)
            return result
        }

    /**
     * toString is written by hand, so it reports the name ToRallaVikArticleDetail rather than the
     * class name.
     */
    override fun toString(): String =
        "ToRallaVikArticleDetail(viewType=$viewType, articleJson=$articleJson, articleIdentifier=$articleIdentifier, hideHeading=$hideHeading, isShareable=$isShareable)"
}
