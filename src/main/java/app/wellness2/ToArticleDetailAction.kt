/*
 * Navigation action to the article detail destination. It carries the view type, the article JSON,
 * the article identifier and a hide-heading flag as bundle arguments, and its equality and hashing
 * cover all four fields.
 */
package app.wellness2

import android.os.Bundle
import androidx.navigation.NavDirections
import edu.torneto.wellness.R

class ToArticleDetailAction(
    val viewType: Int,
    val articleJson: String?,
    val articleIdentifier: String?,
    val hideHeading: Boolean
) : NavDirections {

    /**
     * A new Bundle is built on each read, and a null JSON or identifier is stored as null under
     * its key. The keys must match the argument names the destination reads.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putInt("view_type", viewType)
        result.putString("article_json", articleJson)
        result.putString("article_identifier", articleIdentifier)
        result.putBoolean("hide_heading", hideHeading)
        return result
    }

    override val actionId: Int get() {
        return R.id.to_articleDetail
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToArticleDetailAction) return false

        if (viewType != other.viewType) return false
        if (articleJson != other.articleJson) return false
        if (articleIdentifier != other.articleIdentifier) return false
        if (hideHeading != other.hideHeading) return false

        return true
    }

    override fun hashCode(): Int {
        var result = viewType.hashCode()
        result = 31 * result + (articleJson?.hashCode() ?: 0)
        result = 31 * result + (articleIdentifier?.hashCode() ?: 0)
        // The flag adds 1 or 0. For example, viewType 2 with both strings null and hideHeading
        // true gives 31*(31*(31*2+0)+0)+1 = 59583.
        result = 31 * result + (if (hideHeading) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ToArticleDetail(viewType=$viewType, articleJson=$articleJson, articleIdentifier=$articleIdentifier, hideHeading=$hideHeading)"
    }
}
