/*
 * Supplies the preview layout's container, image, title and subtitle views to
 * BaseArticleViewHolder, whose onBind fills them from the bound article. The views are read from
 * the binding once, when the holder is constructed.
 */
package foryou.ui

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.ForYouPreviewBinding

class ArticlePreviewViewHolder(
    binding: ForYouPreviewBinding,
    actionsHandler: ActionsHandler
) : BaseArticleViewHolder(binding, actionsHandler) {
                                                    
    val previewContainer: ConstraintLayout = binding.forYouPreviewContainer
    val previewImage: ImageView = binding.forYouPreviewImage
    val titleText: TextView = binding.forYouPreviewTitle
    val subtitleText: TextView = binding.forYouPreviewSubtitle


    /**
     * The base class passes this view to ThumbnailLoadListener twice, so a failed thumbnail load
     * hides it.
     */
    override fun getImageView(): ImageView {
        return previewImage
    }

    override fun getTitleView(): TextView {
        return titleText
    }

    override fun getSubtitleView(): TextView {
        return subtitleText
    }
}
