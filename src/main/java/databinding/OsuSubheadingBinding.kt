/*
 * Wraps an osu_subheading view tree: the ConstraintLayout root plus the full-width button,
 * subheader text, see-all text and download image button inside it. The public constructor accepts
 * views found elsewhere, while inflate builds the tree and does the lookups itself.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import edu.torneto.wellness.R

/** A card subheading (osu_subheading): title, "see all" link, download icon and a full-width button. */
class OsuSubheadingBinding(
    val osuCardWithSubheadingAndListContainer: ConstraintLayout,
    val osuCardWithSubheadingAndListFullWidthButtonButton: Button,
    val osuCardWithSubheadingAndListSubheaderTextView: TextView,
    val osuCardWithSubheadingAndListSeeallButton: TextView,
    val osuCardWithSubheadingAndListDownloadImageview: ImageButton
) : ViewBinding {
    override fun getRoot(): View = osuCardWithSubheadingAndListContainer

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): OsuSubheadingBinding {
            val root = inflater.inflate(R.layout.osu_subheading, parent, false) as ConstraintLayout
            // The view is added after inflation only when asked, and a null parent skips the add
            // silently.
            if (attachToParent) parent?.addView(root)
            // Arguments follow the constructor's order. The see-all control is looked up as a
            // TextView and the download control as an ImageButton.
            return OsuSubheadingBinding(
                root,
                root.findViewById(R.id.osu_card_with_subheading_and_list_full_width_button_button),
                root.findViewById(R.id.osu_card_with_subheading_and_list_subheader_text_view),
                root.findViewById(R.id.osu_card_with_subheading_and_list_seeall_button),
                root.findViewById(R.id.osu_card_with_subheading_and_list_download_imageview)
            )
        }
    }
}
