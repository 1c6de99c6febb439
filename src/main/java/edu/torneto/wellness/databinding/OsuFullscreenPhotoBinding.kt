/*
 * Inflates osu_fullscreen_photo, finds the caption view and the photo view, and passes both to the
 * private constructor, which keeps them with the root.
 */
package edu.torneto.wellness.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import edu.torneto.wellness.R

/**
 * View binding for osu_fullscreen_photo: the photo and its caption.
 */
class OsuFullscreenPhotoBinding private constructor(
    private val rootView: View,
    val osuFullscreenPhotoCaption: TextView,
    val osuFullscreenPhotoPhoto: ImageView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): OsuFullscreenPhotoBinding {
            // Inflating without attaching makes root the layout's own top view. The optional
            // attach follows, and it is skipped when parent is null.
            val root = inflater.inflate(R.layout.osu_fullscreen_photo, parent, false)
            if (attachToParent) parent?.addView(root)
            // Both views are found on the inflated root before the binding exists, so the
            // constructor receives finished views.
            return OsuFullscreenPhotoBinding(
                root,
                root.findViewById(R.id.osu_fullscreen_photo_caption),
                root.findViewById(R.id.osu_fullscreen_photo_photo)
            )
        }
    }
}
