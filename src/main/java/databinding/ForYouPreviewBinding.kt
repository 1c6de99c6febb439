/*
 * Wraps a for_you_preview view tree: its ConstraintLayout root plus the image and two text views
 * inside it. inflate creates the tree and passes its root to bind, which looks the children up.
 * bind also works on its own on a tree that was inflated elsewhere.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import edu.torneto.wellness.R

/**
 * View binding for for_you_preview: an article's thumbnail, title and subtitle.
 */
class ForYouPreviewBinding private constructor(
    val forYouPreviewContainer: ConstraintLayout,
    val forYouPreviewImage: ImageView,
    val forYouPreviewTitle: TextView,
    val forYouPreviewSubtitle: TextView
) : ViewBinding {

    override fun getRoot(): View = forYouPreviewContainer

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ForYouPreviewBinding {
            val root = inflater.inflate(R.layout.for_you_preview, parent, attachToParent)
            // When attachToParent is true, inflate returns the parent rather than the new view, so
            // the new root is taken as the parent's last child. A null parent then fails at the !!
            // check.
            return bind(if (attachToParent) parent!!.getChildAt(parent.childCount - 1) else root)
        }

        @JvmStatic
        fun bind(root: View): ForYouPreviewBinding = ForYouPreviewBinding(
            root as ConstraintLayout,
            root.findViewById(R.id.for_you_preview_image),
            root.findViewById(R.id.for_you_preview_title),
            root.findViewById(R.id.for_you_preview_subtitle)
        )
    }
}
