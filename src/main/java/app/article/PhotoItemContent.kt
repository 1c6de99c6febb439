/*
 * Draws one photo of an article list as a tappable 16:9 image that hands its url and caption to
 * the callbacks object on click.
 */
package app.article

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.alerts2.AsyncImage
import app.rallavik.RallaVikCallbacks
import edu.torneto.ohiostatecore.rallavik.components.PhotoComponentImpl
import edu.torneto.wellness.R

/**
 * Photo item in list content
 */
internal class PhotoItemContent(
    private val photos: List<PhotoComponentImpl>,
    private val owner: RallaVikCallbacks
) {
    /**
     * Called once per lazy-list row; index must be a valid position in photos or the lookup
     * throws.
     */
    @Composable
    operator fun invoke(
        itemsIndexed: LazyItemScope,
        index: Int
    ) {
        val photo = photos[index]

        val url = photo.url
        // A photo with no url draws nothing, leaving the row empty.
        if (url != null) {
            // The content description prefers accessibilityCaption, then caption, then an empty
            // string.
            var caption = photo.accessibilityCaption
            if (caption == null) {
                caption = photo.caption
            }
            if (caption == null) {
                caption = ""
            }
            AsyncImage(
                url = url,
                placeholderRes = R.drawable.jacquard,
                modifier = with(itemsIndexed) { Modifier.fillParentMaxWidth(0.9f) } // article image
                    .aspectRatio(16f / 9f)
                    .clickable {
                        // Passes the plain caption, not the accessibility one, and it may be null.
                        owner.saveArticle(url, photo.caption)
                    },
                contentDescription = caption
            )
        }
    }
}
