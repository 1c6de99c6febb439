package foryou.ui

import android.view.View
import android.widget.ImageView
import coil.request.ImageRequest
import coil.request.ImageResult

/**
 * The two views may be the same instance, as BaseArticleViewHolder passes them. In that case,
 * success shows it and failure hides it.
 */
class ThumbnailLoadListener(
    private val placeholderView: ImageView,
    private val thumbnailView: ImageView
) : ImageRequest.Listener {
    /** Updates the thumbnail visibility when the thumbnail load is successful.  */
    override fun onSuccess(request: ImageRequest, metadata: ImageResult.Metadata) {
        // Visibility is only ever raised to VISIBLE here, never lowered.
        if (thumbnailView.visibility != View.VISIBLE) {
            thumbnailView.visibility = View.VISIBLE
        }
    }

    /** Hides the placeholder view when the thumbnail load fails.  */
    override fun onError(request: ImageRequest, throwable: Throwable) {
        if (placeholderView.visibility != View.INVISIBLE) {
            placeholderView.visibility = View.INVISIBLE
        }
    }

    // ImageRequest.Listener implementation.
    override fun onStart(request: ImageRequest) {
        // Intentionally empty.
    }

    /**
     * A cancelled load leaves both views' visibility unchanged.
     */
    override fun onCancel(request: ImageRequest) {
        // Intentionally empty.
    }
}
