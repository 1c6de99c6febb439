/*
 * Binds an article to a list row. Subclasses hand over their image, title and subtitle views.
 * onBind writes the article's text into them and starts a Coil load of the thumbnail into the
 * image view. A ClickDispatcher built around this holder handles clicks on the whole row.
 */
package foryou.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.feedback.ClickDispatcher
import app.osu.ui.ItemViewHolder
import coil.Coil
import coil.request.ImageRequest
import edu.torneto.ohiostatecore.rallavik.RallaVikArticle
import edu.torneto.wellness.R

abstract class BaseArticleViewHolder(
    binding: ViewBinding,
    val actionsHandler: ActionsHandler) : ItemViewHolder<RallaVikArticle>(binding.root)
{
    abstract fun getImageView(): ImageView
    abstract fun getTitleView(): TextView
    abstract fun getSubtitleView(): TextView

    init {
        // This runs once in init, so every subclass row is clickable without setting its own
        // listener.
        itemView.setOnClickListener(ClickDispatcher(this))
    }

    override fun onBind() {
        getTitleView().text = item.title
        getSubtitleView().text = item.subtitle

        // `metadata` must be non-null or this throws. With no thumbnail URL, the image view shows
        // the placeholder.
        val v = getImageView()
        // This is reset on every bind because ThumbnailLoadListener.onError may have hidden this
        // reused view after an earlier failed load.
        v.visibility = View.VISIBLE
        if (item.metadata!!.thumbnailURL != null) {
            val imageUrl: String? = item.metadata!!.thumbnailURL
            val imageLoader = Coil.imageLoader(v.context)
            // The same view is passed as both the placeholder and the thumbnail view, so success
            // makes it visible and failure makes it invisible.
            val request = ImageRequest.Builder(v.context)
                .data(imageUrl)
                .target(v)
                .placeholder(R.drawable.jacquard)
                .listener(ThumbnailLoadListener(v, v))
                .build()
            imageLoader.enqueue(request)
        } else {
            // Null data makes Coil show the fallback drawable. Sending the request through Coil
            // also replaces any image an earlier bind loaded into this view.
            val request = ImageRequest.Builder(v.context)
                .data(null)
                .target(v)
                .fallback(R.drawable.jacquard)
                .build()
            Coil.imageLoader(v.context).enqueue(request)
        }
    }

    companion object {
        @JvmField
        val DEFAULT_TYPE = 0
    }


}
